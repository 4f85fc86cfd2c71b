/*
 * Reads Enhanced Metafile records one at a time from an InputStream supplied through setStream,
 * which must be called before readRecord. Each readRecord call first drains the pending-record
 * queue. Otherwise it reads a little-endian type and size pair, loads the body into a buffer
 * bounded by maxRecordSize, and hands the body to a record object chosen by type number; types it
 * does not list are kept as raw bytes. The stream position is the only state linking one call to
 * the next, so records come back strictly in stream order. Every read or parse failure leaves
 * readRecord as a MetafileException.
 */
package com.belvovio.signature.internal.c.a.s.i.emfmetafile;

import com.belvovio.signature.internal.core.graphics.imaging.metafiles.bitmaps.AlphaBlendRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.bitmaps.BitBltRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.bitmaps.MaskBltRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.bitmaps.PlgBltRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.bitmaps.SetDiBitsToDeviceRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.bitmaps.StretchBltRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.bitmaps.StretchDiBitsRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.clipping.ExcludeClipRectRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.clipping.ExtSelectClipRgnRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.clipping.IntersectClipRectRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.clipping.OffsetClipRgnRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.clipping.SelectClipPathRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.clipping.SetMetaRgnRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.comments.CommentRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile3.EmfHeaderRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile3.PaletteRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.AngleArcRecord;
import com.belvovio.signature.internal.c.a.s.i.shapes2.ArcRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.ArcToRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.ChordRecord;
import com.belvovio.signature.internal.c.a.s.i.records2.EllipseRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.ExtFloodFillRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.ExtTextOutAnsiRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.ExtTextOutWideRecord;
import com.belvovio.signature.internal.c.a.s.i.objectrecords.FillPathRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.FillRgnRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.FrameRgnRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.GradientFillRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.LineToRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PaintRgnRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PieRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyBezier16Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyBezierRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyBezierTo16Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyBezierToRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyDraw16Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyDrawRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyPolygon16Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyPolygonRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyPolyline16Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyPolylineRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyTextOutARecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolyTextOutWRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.Polygon16Record;
import com.belvovio.signature.internal.c.a.s.i.shapes2.PolygonRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.Polyline16Record;
import com.belvovio.signature.internal.c.a.s.i.shapes2.PolylineRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolylineTo16Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.PolylineToRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.RectangleRecord;
import com.belvovio.signature.internal.c.a.s.i.shapes2.RoundRectRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.SetPixelVRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.StrokeAndFillPathRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.drawing.StrokePathRecord;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectcreation.CreateBrushIndirectRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectcreation.CreateDibPatternBrushPtRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectcreation.CreateMonoBrushRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectcreation.CreatePaletteRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectcreation.CreatePenRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectcreation.ExtCreateFontIndirectWRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectcreation.ExtCreatePenRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectmanipulation.DeleteObjectRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectmanipulation.ResizePaletteRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectmanipulation.SelectObjectRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectmanipulation.SelectPaletteRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.objectmanipulation.SetPaletteEntriesRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.pathbracket.AbortPathRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.pathbracket.BeginPathRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.pathbracket.CloseFigureRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.pathbracket.EndPathRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.pathbracket.FlattenPathRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.pathbracket.WidenPathRecord;
import com.belvovio.signature.internal.c.a.s.i.fp.RawBytesRecord;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.InvertRgnRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.MoveToExRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.PixelFormatRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.RealizePaletteRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.RestoreDcRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SaveDcRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.ScaleViewportExtExRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.ScaleWindowExtExRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetArcDirectionRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetBkColorRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetBkModeRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetBrushOrgExRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetColorAdjustmentRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetIcmModeRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetLayoutRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetMapModeRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetMapperFlagsRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetMiterLimitRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetPolyFillModeRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetRop2Record;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetStretchBltModeRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetTextAlignRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetTextColorRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetViewportExtExRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetViewportOrgExRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetWindowExtExRecord;
import com.belvovio.signature.internal.core.graphics.imaging.metafiles.state.SetWindowOrgExRecord;
import com.belvovio.signature.internal.metafile.transform.ModifyWorldTransformRecord;
import com.belvovio.signature.internal.metafile.transform.SetWorldTransformRecord;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Allows reading Windows Enhanced Metafiles (EMF).
 */
public class EmfMetafileReader {
    /**
     * Initializes a new instance of the {@link EmfMetafileReader} class.
     */
    public EmfMetafileReader() {
    }

    /**
     * @param stream Source stream containing EMF metafile data.
     */
    public void setStream(InputStream stream) throws MetafileException {
        // A null stream is rejected with the unchecked InvalidParameterException rather than
        // MetafileException, so callers that catch only the declared exception will not see this
        // case.
        if (stream == null)
            throw new InvalidParameterException("stream cannot be null");
        // The stream is only stored here, not read; reading starts at its current position on the
        // next readRecord, and this class never closes it.
        this.stream = stream;
    }

    /**
     * Queue of records already parsed but not yet returned; readRecord hands these out in
     * insertion order before touching the stream, and only PaletteRecord instances are ever added.
     */
    private List<Record> pendingRecords = new ArrayList<>();

    /**
     * Reads the next metafile record.
     *
     * @return The next metafile record.
     */
    public Record readRecord() throws MetafileException {
        // Draining the queue first keeps any queued record ahead of the bytes that follow it in
        // the stream.
        if (!pendingRecords.isEmpty()) {
            // get(0) followed by remove(0) takes from the front, so the list acts as a first-in
            // first-out queue; on an ArrayList each removal shifts the remaining elements down.
            Record rec = pendingRecords.get(0);
            pendingRecords.remove(0);
            return rec;
        }

        try {
            // The first DWORD is the type number that selects a class in the switch below; a
            // stream that ends inside it makes readDword throw, which surfaces as
            // MetafileException.
            int recordType = readDword();
            // The size field counts the 8 header bytes just consumed, so subtracting 8 leaves the
            // body length: a record declaring size 20 has a 12-byte body, and one declaring 8 has
            // an empty body.
            int recordSize = readDword() - 8;
            // The check runs before the allocation, so a corrupt size cannot force a large array.
            // With the default limit of 65536, a declared size of 65544 is accepted and 65545 is
            // rejected. Any declared size below 8 gives a negative length. A size with the top bit
            // set is read as a negative int and becomes either negative or, near 0x80000000, wraps
            // to a large positive length; both fail against the default limit.
            if (recordSize < 0 || recordSize > maxRecordSize) {
                // This exception is thrown inside the try, so the catch below wraps it again;
                // callers see "Error reading Emf metafile" with this one as the cause.
                throw new MetafileException("Error reading file.");
            }

            byte[] body = new byte[recordSize];
            // The whole body is consumed here before parsing, so how many of its bytes the record
            // class actually reads does not change where the next readRecord starts.
            readFully(body);

            Record result = null;
            // Dispatch depends only on the type number. Each branch creates an empty record that
            // readBody fills in afterwards, so supporting another type means adding one case here
            // plus a class with readBody. Numbers without a case, for example 69 or 99 through
            // 103, fall to default.
            switch (recordType) {
                case 1:
                    // Type 1 is handled like any other branch; nothing here requires it to be the
                    // first record read.
                    result = new EmfHeaderRecord();
                    break;
                case 2:
                    result = new PolyBezierRecord();
                    break;
                case 3:
                    result = new PolygonRecord();
                    break;
                case 4:
                    result = new PolylineRecord();
                    break;
                case 5:
                    result = new PolyBezierToRecord();
                    break;
                case 6:
                    result = new PolylineToRecord();
                    break;
                case 7:
                    result = new PolyPolylineRecord();
                    break;
                case 8:
                    result = new PolyPolygonRecord();
                    break;
                case 9:
                    result = new SetWindowExtExRecord();
                    break;
                case 10:
                    result = new SetWindowOrgExRecord();
                    break;
                case 11:
                    result = new SetViewportExtExRecord();
                    break;
                case 12:
                    result = new SetViewportOrgExRecord();
                    break;
                case 13:
                    result = new SetBrushOrgExRecord();
                    break;
                case 14:
                    // Type 14 creates the only class that the code after the switch routes through
                    // pendingRecords.
                    result = new PaletteRecord();
                    break;
                case 15:
                    result = new SetPixelVRecord();
                    break;
                case 16:
                    result = new SetMapperFlagsRecord();
                    break;
                case 17:
                    result = new SetMapModeRecord();
                    break;
                case 18:
                    result = new SetBkModeRecord();
                    break;
                case 19:
                    result = new SetPolyFillModeRecord();
                    break;
                case 20:
                    result = new SetRop2Record();
                    break;
                case 21:
                    result = new SetStretchBltModeRecord();
                    break;
                case 22:
                    result = new SetTextAlignRecord();
                    break;
                case 23:
                    result = new SetColorAdjustmentRecord();
                    break;
                case 24:
                    result = new SetTextColorRecord();
                    break;
                case 25:
                    result = new SetBkColorRecord();
                    break;
                case 26:
                    result = new OffsetClipRgnRecord();
                    break;
                case 27:
                    result = new MoveToExRecord();
                    break;
                case 28:
                    result = new SetMetaRgnRecord();
                    break;
                case 29:
                    result = new ExcludeClipRectRecord();
                    break;
                case 30:
                    result = new IntersectClipRectRecord();
                    break;
                case 31:
                    result = new ScaleViewportExtExRecord();
                    break;
                case 32:
                    result = new ScaleWindowExtExRecord();
                    break;
                case 33:
                    result = new SaveDcRecord();
                    break;
                case 34:
                    result = new RestoreDcRecord();
                    break;
                case 35:
                    result = new SetWorldTransformRecord();
                    break;
                case 36:
                    result = new ModifyWorldTransformRecord();
                    break;
                case 37:
                    result = new SelectObjectRecord();
                    break;
                case 38:
                    result = new CreatePenRecord();
                    break;
                case 39:
                    result = new CreateBrushIndirectRecord();
                    break;
                case 40:
                    result = new DeleteObjectRecord();
                    break;
                case 41:
                    result = new AngleArcRecord();
                    break;
                case 42:
                    result = new EllipseRecord();
                    break;
                case 43:
                    result = new RectangleRecord();
                    break;
                case 44:
                    result = new RoundRectRecord();
                    break;
                case 45:
                    result = new ArcRecord();
                    break;
                case 46:
                    result = new ChordRecord();
                    break;
                case 47:
                    result = new PieRecord();
                    break;
                case 48:
                    result = new SelectPaletteRecord();
                    break;
                case 49:
                    result = new CreatePaletteRecord();
                    break;
                case 50:
                    result = new SetPaletteEntriesRecord();
                    break;
                case 51:
                    result = new ResizePaletteRecord();
                    break;
                case 52:
                    result = new RealizePaletteRecord();
                    break;
                case 53:
                    result = new ExtFloodFillRecord();
                    break;
                case 54:
                    result = new LineToRecord();
                    break;
                case 55:
                    result = new ArcToRecord();
                    break;
                case 56:
                    result = new PolyDrawRecord();
                    break;
                case 57:
                    result = new SetArcDirectionRecord();
                    break;
                case 58:
                    result = new SetMiterLimitRecord();
                    break;
                case 59:
                    result = new BeginPathRecord();
                    break;
                case 60:
                    result = new EndPathRecord();
                    break;
                case 61:
                    result = new CloseFigureRecord();
                    break;
                case 62:
                    result = new FillPathRecord();
                    break;
                case 63:
                    result = new StrokeAndFillPathRecord();
                    break;
                case 64:
                    result = new StrokePathRecord();
                    break;
                case 65:
                    result = new FlattenPathRecord();
                    break;
                case 66:
                    result = new WidenPathRecord();
                    break;
                case 67:
                    result = new SelectClipPathRecord();
                    break;
                case 68:
                    result = new AbortPathRecord();
                    break;
                // No case exists for 69, so that type number falls to default and comes back as a
                // RawBytesRecord.
                case 70:
                    result = new CommentRecord();
                    break;
                case 71:
                    result = new FillRgnRecord();
                    break;
                case 72:
                    result = new FrameRgnRecord();
                    break;
                case 73:
                    result = new InvertRgnRecord();
                    break;
                case 74:
                    result = new PaintRgnRecord();
                    break;
                case 75:
                    result = new ExtSelectClipRgnRecord();
                    break;
                case 76:
                    result = new BitBltRecord();
                    break;
                case 77:
                    result = new StretchBltRecord();
                    break;
                case 78:
                    result = new MaskBltRecord();
                    break;
                case 79:
                    result = new PlgBltRecord();
                    break;
                case 80:
                    result = new SetDiBitsToDeviceRecord();
                    break;
                case 81:
                    result = new StretchDiBitsRecord();
                    break;
                case 82:
                    result = new ExtCreateFontIndirectWRecord();
                    break;
                case 83:
                    result = new ExtTextOutAnsiRecord();
                    break;
                case 84:
                    result = new ExtTextOutWideRecord();
                    break;
                case 85:
                    result = new PolyBezier16Record();
                    break;
                case 86:
                    result = new Polygon16Record();
                    break;
                case 87:
                    result = new Polyline16Record();
                    break;
                case 88:
                    result = new PolyBezierTo16Record();
                    break;
                case 89:
                    result = new PolylineTo16Record();
                    break;
                case 90:
                    result = new PolyPolyline16Record();
                    break;
                case 91:
                    result = new PolyPolygon16Record();
                    break;
                case 92:
                    result = new PolyDraw16Record();
                    break;
                case 93:
                    result = new CreateMonoBrushRecord();
                    break;
                case 94:
                    result = new CreateDibPatternBrushPtRecord();
                    break;
                case 95:
                    result = new ExtCreatePenRecord();
                    break;
                case 96:
                    result = new PolyTextOutARecord();
                    break;
                case 97:
                    result = new PolyTextOutWRecord();
                    break;
                case 98:
                    result = new SetIcmModeRecord();
                    break;
                // Numbers 99 to 103 and 105 to 113 have no case and go to default; past 98, the
                // only listed types are 104, 114, 115 and 118.
                case 104:
                    result = new PixelFormatRecord();
                    break;
                case 114:
                    result = new AlphaBlendRecord();
                    break;
                case 115:
                    result = new SetLayoutRecord();
                    break;
                case 118:
                    result = new GradientFillRecord();
                    break;
                default:
                    // Unknown types do not fail the read: the type number is passed to
                    // RawBytesRecord, and its body goes through readBody like any other record, so
                    // the records after it in the stream stay readable.
                    result = new RawBytesRecord(recordType);
                    break;
            }

            // Initialize the record with body data (header was already read)
            result.readBody(body, 0, body.length);

            // palette records pass through the pending queue
            if (result instanceof PaletteRecord) {
                // This point is reached only when the queue was empty on entry, since a non-empty
                // queue returns earlier. So the record added here is the same one that get(0)
                // takes back out, and the queue is empty again on return.
                pendingRecords.add(result);
                result = pendingRecords.get(0);
                pendingRecords.remove(0);
            }

            // result is never null here, because every case and the default assign it and readBody
            // has already been called on it.
            return result;
        } catch (Exception e) {
            // Catching Exception also wraps unchecked failures, such as a NullPointerException
            // from readDword when setStream was never called, or any runtime exception a readBody
            // throws. As a result, readRecord reports every failure as MetafileException with the
            // original as its cause.
            throw new MetafileException("Error reading Emf metafile", e);
        }
    }

    /**
     * Reads next DWORD from the stream
     *
     * @return Decoded 32-bit int value
     */
    private int readDword() throws IOException {
        // Builds a little-endian value: each new byte goes into the top 8 bits and the earlier
        // bytes shift down, so after four reads the first byte sits lowest. For bytes 01 02 03 04
        // the value passes through 0x01000000, 0x02010000 and 0x03020100 and ends as 0x04030201.
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // The unsigned shift is needed because result turns negative once a byte of 0x80 or
            // more sits in the top 8 bits. A signed shift would copy the sign bit downward,
            // turning 0xFF000000 into 0xFFFF0000 instead of 0x00FF0000 and corrupting the later
            // ORs.
            result = result >>> 8;
            int next = stream.read();
            // read() returns -1 at end of stream; without this check, -1 << 24 would set the top 8
            // bits and produce a wrong value instead of an error.
            if (next < 0) throw new IOException("Error reading DWORD");
            result |= next << 24;
        }

        return result;
    }

    private int readFully(byte[] buffer) throws IOException {
        // Returns how many bytes actually arrived, which can be less than buffer.length if the
        // stream ends first; bytes past that count keep their previous contents.
        return readBytes(buffer, 0, buffer.length);
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked for, and stops once length
     * bytes are in or a read yields nothing. For length 10 delivered as 6 then 4, the calls ask
     * for 10 and then 4, and the result is 10.
     */
    private int readBytes(byte[] buffer, int offset, int length) throws IOException {
        int len = 0;
        // Starting at 1 lets the first pass run; after that, a zero from read ends the loop.
        int numRead = 1;

        while (len < length && numRead > 0) {
            numRead = stream.read(buffer, offset, length - len);
            // End of stream (-1) is mapped to 0 so it neither lowers len nor moves offset
            // backwards, and it also ends the loop.
            if (numRead < 0) numRead = 0;
            len += numRead;
            offset += numRead;
        }

        return len;
    }

    /**
     * Stays null until setStream is called.
     */
    private InputStream stream = null;

    /**
     * Upper bound on a record body in bytes, header excluded; it is package-private, so code in
     * the same package can change it without the setter.
     */
    int maxRecordSize = 65536;

    public void setMaxRecordSize(int maxRecordSize) {
        // No range check is made here: a zero limit rejects every record with a non-empty body,
        // and a negative limit rejects every record.
        this.maxRecordSize = maxRecordSize;
    }

    private int recordCount = 0;
}
