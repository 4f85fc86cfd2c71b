/*
 * Reads enhanced-metafile records one at a time from an input stream and turns each into a typed
 * Payload object. Each record starts with a little-endian 32-bit type and a 32-bit size that
 * counts those 8 header bytes. readRecord reads both through readDword, checks the body length
 * against maxRecordSize, pulls the body in with readFully, picks a Payload class by type number
 * and hands it the body to parse. setStream has to run before the first readRecord, and each call
 * consumes the next record from the shared stream, so records come out in file order. Every
 * failure inside readRecord surfaces as a ParsingException.
 */
package com.aspose.tasks.private_.emf;

import com.aspose.tasks.private_.bitmap.EmrAlphaBlend;
import com.aspose.tasks.private_.bitmap.EmrBitBlt;
import com.aspose.tasks.private_.bitmaps.EmrMaskBlt;
import com.aspose.tasks.private_.bitmaps.EmrPlgBlt;
import com.aspose.tasks.private_.bitmap.EmrSetDibitsToDevice;
import com.aspose.tasks.private_.bitmaps.EmrStretchBlt;
import com.aspose.tasks.private_.bitmaps.EmrStretchDIBits;
import com.aspose.tasks.private_.clipping.EmrExcludeClipRect;
import com.aspose.tasks.private_.clipping.EmrExtSelectClipRgn;
import com.aspose.tasks.private_.clipping.EmrIntersectClipRect;
import com.aspose.tasks.private_.clipping.EmrOffsetCliprgn;
import com.aspose.tasks.private_.clipping.EmrSetMetaRgn;
import com.aspose.tasks.private_.clipping.SelectClipPath;
import com.aspose.tasks.private_.comment.EmrGdiComment;
import com.aspose.tasks.private_.control.EmrEof;
import com.aspose.tasks.private_.emfcontrol.HeaderRecord;
import com.aspose.tasks.private_.drawing.EmrAngleArc;
import com.aspose.tasks.private_.drawing.EmrArc;
import com.aspose.tasks.private_.drawing.EmrArcTo;
import com.aspose.tasks.private_.drawing.EmrChord;
import com.aspose.tasks.private_.drawing.EmrEllipse;
import com.aspose.tasks.private_.drawing.EmrExtFloodFill;
import com.aspose.tasks.private_.drawing.EmrExtTextOutA;
import com.aspose.tasks.private_.drawing.EmrExtTextOutW;
import com.aspose.tasks.private_.drawing.EmrFillPath;
import com.aspose.tasks.private_.drawing.EmrFillRgn;
import com.aspose.tasks.private_.drawing.EmrFrameRgn;
import com.aspose.tasks.private_.drawing.EmrGradientFill;
import com.aspose.tasks.private_.drawing.EmrLineTo;
import com.aspose.tasks.private_.drawing.EmrPaintRgn;
import com.aspose.tasks.private_.drawing.EmrPie;
import com.aspose.tasks.private_.drawing.EmrPolyBezier;
import com.aspose.tasks.private_.drawing.EmrPolyBezier16;
import com.aspose.tasks.private_.drawing.EmrPolyBezierTo;
import com.aspose.tasks.private_.drawing.EmrPolyBezierTo16;
import com.aspose.tasks.private_.drawing.EmrPolyDraw;
import com.aspose.tasks.private_.drawing.EmrPolyDraw16;
import com.aspose.tasks.private_.drawing.EmrPolyPolygon;
import com.aspose.tasks.private_.drawing.EmrPolyPolygon16;
import com.aspose.tasks.private_.drawing.EmrPolyPolyline;
import com.aspose.tasks.private_.drawing.EmrPolyPolyline16;
import com.aspose.tasks.private_.drawing.EmrPolyTextOutA;
import com.aspose.tasks.private_.drawing.EmrPolyTextOutW;
import com.aspose.tasks.private_.drawing.EmrPolygon;
import com.aspose.tasks.private_.drawing.EmrPolygon16;
import com.aspose.tasks.private_.drawing.EmrPolyline;
import com.aspose.tasks.private_.drawing.EmrPolyline16;
import com.aspose.tasks.private_.drawing.EmrPolylineTo;
import com.aspose.tasks.private_.drawing.EmrPolylineTo16;
import com.aspose.tasks.private_.drawing.EmrRectangle;
import com.aspose.tasks.private_.drawing.EmrRoundRect;
import com.aspose.tasks.private_.drawing.EmrSetPixelV;
import com.aspose.tasks.private_.drawing.EmrStrokeAndFillPath;
import com.aspose.tasks.private_.drawing.EmrStrokePath;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.objectcreation.EmrCreateBrushIndirect;
import com.aspose.tasks.private_.objectcreation.EmrCreateDibPatternBrushPt;
import com.aspose.tasks.private_.objectcreation.EmrCreateMonoBrush;
import com.aspose.tasks.private_.objectcreation.EmrCreatePalette;
import com.aspose.tasks.private_.objectcreation.EmrCreatePen;
import com.aspose.tasks.private_.objectcreation.EmrExtCreateFontIndirectW;
import com.aspose.tasks.private_.objectcreation.EmrExtCreatePen;
import com.aspose.tasks.private_.objectmanipulation.EmrDeleteObject;
import com.aspose.tasks.private_.objectmanipulation.EmrResizePalette;
import com.aspose.tasks.private_.objectmanipulation.EmrSelectObject;
import com.aspose.tasks.private_.objectmanipulation.EmrSetPaletteEntries;
import com.aspose.tasks.private_.objectmanipulation.SelectPalette;
import com.aspose.tasks.private_.pathbracket.AbortPath;
import com.aspose.tasks.private_.pathbracket.BeginPath;
import com.aspose.tasks.private_.pathbracket.CloseFigure;
import com.aspose.tasks.private_.pathbracket.EndPath;
import com.aspose.tasks.private_.pathbracket.FlattenPath;
import com.aspose.tasks.private_.pathbracket.WidenPath;
import com.aspose.tasks.private_.records3.RawPayload;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.state.EmrInvertRgn;
import com.aspose.tasks.private_.state.EmrMoveToEx;
import com.aspose.tasks.private_.state.EmrPixelFormat;
import com.aspose.tasks.private_.state.EmrRealizePalette;
import com.aspose.tasks.private_.state.EmrRestoreDc;
import com.aspose.tasks.private_.state.EmrSaveDc;
import com.aspose.tasks.private_.state.EmrScaleViewPortExEx;
import com.aspose.tasks.private_.state.EmrScaleWindowExtEx;
import com.aspose.tasks.private_.state.EmrSetArcDirection;
import com.aspose.tasks.private_.state.EmrSetBkColor;
import com.aspose.tasks.private_.state.EmrSetBkMode;
import com.aspose.tasks.private_.state.EmrSetBrushOrgEx;
import com.aspose.tasks.private_.state.EmrSetColorAdjustment;
import com.aspose.tasks.private_.state.EmrSetIcmMode;
import com.aspose.tasks.private_.state.EmrSetLayout;
import com.aspose.tasks.private_.state.EmrSetMapMode;
import com.aspose.tasks.private_.state.EmrSetMapperFlags;
import com.aspose.tasks.private_.state.EmrSetMiterLimit;
import com.aspose.tasks.private_.state.EmrSetPolyFillMode;
import com.aspose.tasks.private_.state.EmrSetRop2;
import com.aspose.tasks.private_.state.EmrSetStretchBltMode;
import com.aspose.tasks.private_.state.EmrSetTextAlign;
import com.aspose.tasks.private_.state.EmrSetTextColor;
import com.aspose.tasks.private_.state.EmrSetViewPortOrgEx;
import com.aspose.tasks.private_.state.EmrSetViewportExtEx;
import com.aspose.tasks.private_.state.EmrSetWindowExtEx;
import com.aspose.tasks.private_.state.EmrSetWindowOrgEx;
import com.aspose.tasks.private_.transform.EmrModifyWorldTransform;
import com.aspose.tasks.private_.transform.EmrSetWorldTransform;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance reads from one stream at a time; calling setStream again switches the source, while
 * the size cap and any queued records stay as they are.
 */
public class EmfMetafileReader {


    /**
     * Source of record bytes, null until setStream; each readRecord advances it by one record's
     * header and body, so it must be positioned at a record boundary when handed in.
     */
    private InputStream stream = null;
    private int readCount = 0;
    /**
     * Largest record body accepted, in bytes after the 8-byte header is removed; a record
     * declaring more is rejected before any buffer is allocated. Package-visible, and also changed
     * through setMaxRecordSize.
     */
    int maxRecordSize = 65536;
    /**
     * Records waiting to be handed out before the stream is read again; readRecord takes them from
     * the front, so they leave in insertion order.
     */
    private List<Payload> pendingRecords = new ArrayList<Payload>();

    /**
     * Installs the source for later readRecord calls; a null stream is refused with the unchecked
     * InvalidParameterException, not ParsingException, so a caller catching only ParsingException
     * will not see it.
     */
    public void setStream(InputStream stream) throws ParsingException {
        if (stream == null)
            throw new InvalidParameterException("stream cannot be null");
        this.stream = stream;
    }

    /**
     * Returns the next record: a queued one if any, otherwise one decoded from the stream. There
     * is no null return at end of input: reading past the last byte makes readDword fail, and that
     * arrives here as a ParsingException.
     */
    public Payload readRecord() throws ParsingException {

        // Queued records take priority over the stream; get(0) followed by remove(0) pops the
        // front.
        if (!pendingRecords.isEmpty()) {
            Payload result = pendingRecords.get(0);
            pendingRecords.remove(0);
            return result;
        }

        try {
            // The type comes first and the size second; swapping these reads would misalign every
            // later record.
            int dwType = this.readDword();
            int dwSize = this.readDword();
            // The stored size includes the two header dwords just read, so 8 is taken off to get
            // the body length; a declared size of 20 leaves 12 body bytes, and a declared size of
            // 8 leaves an empty body.
            dwSize = dwSize - 8;

            // Rejects bodies that are negative or above the cap. A declared size below 8 goes
            // negative here; a size with the top bit set is read as a negative int, e.g.
            // 0x80000000 is Integer.MIN_VALUE, and subtracting 8 wraps to 2147483640, which the
            // upper bound then catches.
            if (dwSize < 0 || dwSize > maxRecordSize)
                throw new ParsingException("Error reading file.");

            // The buffer holds exactly the body, so the payload never sees the header; a
            // zero-length array is allowed for records that carry no body.
            byte[] buffer = new byte[dwSize];
            // Consumes the body so the next call starts on the following record's header.
            this.readFully(buffer);

            Payload payload = null;

            // Maps each record type number to the class that decodes it; the payload is only
            // created here and filled later by parse.
            switch (dwType) {
                case 1:
                    payload = new HeaderRecord();
                    break;
                case 2:
                    payload = new EmrPolyBezier();
                    break;
                case 3:
                    payload = new EmrPolygon();
                    break;
                case 4:
                    payload = new EmrPolyline();
                    break;
                case 5:
                    payload = new EmrPolyBezierTo();
                    break;
                case 6:
                    payload = new EmrPolylineTo();
                    break;
                case 7:
                    payload = new EmrPolyPolyline();
                    break;
                case 8:
                    payload = new EmrPolyPolygon();
                    break;
                case 9:
                    payload = new EmrSetWindowExtEx();
                    break;
                case 10:
                    payload = new EmrSetWindowOrgEx();
                    break;
                case 11:
                    payload = new EmrSetViewportExtEx();
                    break;
                case 12:
                    payload = new EmrSetViewPortOrgEx();
                    break;
                case 13:
                    payload = new EmrSetBrushOrgEx();
                    break;
                case 14:
                    payload = new EmrEof();
                    break;
                case 15:
                    payload = new EmrSetPixelV();
                    break;
                case 16:
                    payload = new EmrSetMapperFlags();
                    break;
                case 17:
                    payload = new EmrSetMapMode();
                    break;
                case 18:
                    payload = new EmrSetBkMode();
                    break;
                case 19:
                    payload = new EmrSetPolyFillMode();
                    break;
                case 20:
                    payload = new EmrSetRop2();
                    break;
                case 21:
                    payload = new EmrSetStretchBltMode();
                    break;
                case 22:
                    payload = new EmrSetTextAlign();
                    break;
                case 23:
                    payload = new EmrSetColorAdjustment();
                    break;
                case 24:
                    payload = new EmrSetTextColor();
                    break;
                case 25:
                    payload = new EmrSetBkColor();
                    break;
                case 26:
                    payload = new EmrOffsetCliprgn();
                    break;
                case 27:
                    payload = new EmrMoveToEx();
                    break;
                case 28:
                    payload = new EmrSetMetaRgn();
                    break;
                case 29:
                    payload = new EmrExcludeClipRect();
                    break;
                case 30:
                    payload = new EmrIntersectClipRect();
                    break;
                case 31:
                    payload = new EmrScaleViewPortExEx();
                    break;
                case 32:
                    payload = new EmrScaleWindowExtEx();
                    break;
                case 33:
                    payload = new EmrSaveDc();
                    break;
                case 34:
                    payload = new EmrRestoreDc();
                    break;
                case 35:
                    payload = new EmrSetWorldTransform();
                    break;
                case 36:
                    payload = new EmrModifyWorldTransform();
                    break;
                case 37:
                    payload = new EmrSelectObject();
                    break;
                case 38:
                    payload = new EmrCreatePen();
                    break;
                case 39:
                    payload = new EmrCreateBrushIndirect();
                    break;
                case 40:
                    payload = new EmrDeleteObject();
                    break;
                case 41:
                    payload = new EmrAngleArc();
                    break;
                case 42:
                    payload = new EmrEllipse();
                    break;
                case 43:
                    payload = new EmrRectangle();
                    break;
                case 44:
                    payload = new EmrRoundRect();
                    break;
                case 45:
                    payload = new EmrArc();
                    break;
                case 46:
                    payload = new EmrChord();
                    break;
                case 47:
                    payload = new EmrPie();
                    break;
                case 48:
                    payload = new SelectPalette();
                    break;
                case 49:
                    payload = new EmrCreatePalette();
                    break;
                case 50:
                    payload = new EmrSetPaletteEntries();
                    break;
                case 51:
                    payload = new EmrResizePalette();
                    break;
                case 52:
                    payload = new EmrRealizePalette();
                    break;
                case 53:
                    payload = new EmrExtFloodFill();
                    break;
                case 54:
                    payload = new EmrLineTo();
                    break;
                case 55:
                    payload = new EmrArcTo();
                    break;
                case 56:
                    payload = new EmrPolyDraw();
                    break;
                case 57:
                    payload = new EmrSetArcDirection();
                    break;
                case 58:
                    payload = new EmrSetMiterLimit();
                    break;
                case 59:
                    payload = new BeginPath();
                    break;
                case 60:
                    payload = new EndPath();
                    break;
                case 61:
                    payload = new CloseFigure();
                    break;
                case 62:
                    payload = new EmrFillPath();
                    break;
                case 63:
                    payload = new EmrStrokeAndFillPath();
                    break;
                case 64:
                    payload = new EmrStrokePath();
                    break;
                case 65:
                    payload = new FlattenPath();
                    break;
                case 66:
                    payload = new WidenPath();
                    break;
                case 67:
                    payload = new SelectClipPath();
                    break;
                case 68:
                    payload = new AbortPath();
                    break;
                case 70:
                    payload = new EmrGdiComment();
                    break;
                case 71:
                    payload = new EmrFillRgn();
                    break;
                case 72:
                    payload = new EmrFrameRgn();
                    break;
                case 73:
                    payload = new EmrInvertRgn();
                    break;
                case 74:
                    payload = new EmrPaintRgn();
                    break;
                case 75:
                    payload = new EmrExtSelectClipRgn();
                    break;
                case 76:
                    payload = new EmrBitBlt();
                    break;
                case 77:
                    payload = new EmrStretchBlt();
                    break;
                case 78:
                    payload = new EmrMaskBlt();
                    break;
                case 79:
                    payload = new EmrPlgBlt();
                    break;
                case 80:
                    payload = new EmrSetDibitsToDevice();
                    break;
                case 81:
                    payload = new EmrStretchDIBits();
                    break;
                case 82:
                    payload = new EmrExtCreateFontIndirectW();
                    break;
                case 83:
                    payload = new EmrExtTextOutA();
                    break;
                case 84:
                    payload = new EmrExtTextOutW();
                    break;
                case 85:
                    payload = new EmrPolyBezier16();
                    break;
                case 86:
                    payload = new EmrPolygon16();
                    break;
                case 87:
                    payload = new EmrPolyline16();
                    break;
                case 88:
                    payload = new EmrPolyBezierTo16();
                    break;
                case 89:
                    payload = new EmrPolylineTo16();
                    break;
                case 90:
                    payload = new EmrPolyPolyline16();
                    break;
                case 91:
                    payload = new EmrPolyPolygon16();
                    break;
                case 92:
                    payload = new EmrPolyDraw16();
                    break;
                case 93:
                    payload = new EmrCreateMonoBrush();
                    break;
                case 94:
                    payload = new EmrCreateDibPatternBrushPt();
                    break;
                case 95:
                    payload = new EmrExtCreatePen();
                    break;
                case 96:
                    payload = new EmrPolyTextOutA();
                    break;
                case 97:
                    payload = new EmrPolyTextOutW();
                    break;
                case 98:
                    payload = new EmrSetIcmMode();
                    break;
                case 104:
                    payload = new EmrPixelFormat();
                    break;
                case 114:
                    payload = new EmrAlphaBlend();
                    break;
                case 115:
                    payload = new EmrSetLayout();
                    break;
                case 118:
                    payload = new EmrGradientFill();
                    break;

                // Any type without a case, such as 69, becomes a RawPayload that keeps the type
                // number, so unfamiliar records are passed on instead of rejected, and the stream
                // stays aligned because the body was already read.
                default:
                    payload = new RawPayload(dwType);
                    break;
            }

            // The body is parsed from offset 0 over its full length, so offsets inside each
            // payload are relative to the start of the body, not of the record.
            payload.parse(buffer, 0, buffer.length);
            if (payload instanceof EmrEof) {
                pendingRecords.add(payload);
                payload = pendingRecords.get(0);
                pendingRecords.remove(0);
            }

            return payload;
        } catch (Exception e) {
            throw new ParsingException("Error reading Emf metafile", e);
        }
    }


    // Reads a little-endian 32-bit value.
    private int readDword() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // Each byte read is placed in the top 8 bits after the value so far moves down by 8,
            // so the first byte ends in the lowest position. Bytes 01 00 00 00 give 0x01000000,
            // then 0x00010000, 0x00000100 and finally 1; the unsigned shift stops the sign bit of
            // earlier steps from spreading.
            result = result >>> 8;
            int b;
            // InputStream.read returns -1 at end of stream, and a partial dword is treated as an
            // error rather than padded.
            if ((b = stream.read()) >= 0) {
                result = result | (b << 24);
            } else {
                throw new IOException("Error reading DWORD");
            }
        }
        return result;
    }

    /**
     * Fills the whole array starting from the stream's current position.
     */
    private int readFully(byte[] buffer) throws IOException {
        return readFully(buffer, 0, buffer.length);
    }

    /**
     * Reads until length bytes have arrived or the stream gives no more, returning how many were
     * stored; the result can be smaller than length when the stream ends early.
     */
    private int readFully(byte[] buffer, int offset, int length) throws IOException {
        int totalBytesRead = 0;
        // Starts at 1 only so the loop runs at least once when length is positive.
        int bytesRead = 1;
        while (length > 0 && bytesRead > 0) {
            bytesRead = stream.read(buffer, offset, length);
            // End of stream (-1) becomes 0, which keeps the totals correct and stops the loop.
            if (bytesRead < 0) bytesRead = 0;
            totalBytesRead += bytesRead;
            length -= bytesRead;
            offset += bytesRead;
        }
        return totalBytesRead;
    }

    /**
     * Takes effect on the next readRecord that reads from the stream. No check is made: a negative
     * cap makes every record fail, since each body length is then either below 0 or above the cap.
     */
    public void setMaxRecordSize(int maxRecordSize) {
        this.maxRecordSize = maxRecordSize;
    }
}
