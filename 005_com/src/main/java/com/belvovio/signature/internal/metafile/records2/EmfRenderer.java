/*
 * Plays back a stream of length-prefixed drawing records onto the inherited graphics and
 * device-context state. run seeks to the source's start offset, wraps the stream in one
 * RecordReader shared by every handler, and loops reading a type code and a byte count.
 * dispatchRecord routes each code to a handler that reads the payload through that reader and then
 * drives graphics, changes the device context, or registers objects through the inherited add
 * methods. After each handler, run moves the stream to the record's declared end, so a handler may
 * read less than its record holds. Many point handlers share the current position and take a
 * two-bit mode argument.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.font.GlyphMap;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FontTableLoader;
import com.belvovio.signature.internal.core.api.shared.imaging.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;

public class EmfRenderer extends MetafileRenderer {
    /**
     * Created anew by run over the source stream. Every handler reads its fields from it in
     * sequence, so the order of reads must match the record layout exactly.
     */
    private RecordReader recordReader;
    /**
     * Counts save records (code 33) minus restore records (code 34) as they are dispatched.
     */
    private int nestingDepth;

    @Override
    protected void run() {
        RandomAccessStream reader = getSource().getStream();
        // Records begin at the source's start offset, not at stream position zero.
        reader.setPosition(getSource().getStartOffset());
        recordReader = new RecordReader(reader);
        while (reader.getPosition() < reader.getLength()) {
            // Each record starts with an 8-byte header holding code and size; a shorter tail
            // cannot hold one, so reading ends instead of running past the stream's end.
            if (reader.getPosition() + 8 > reader.getLength())
                break;
            // Taken before the header is read, so recordEnd includes the 8 header bytes: a record
            // at offset 100 with size 20 ends at 120, leaving 12 payload bytes.
            int recordStream = (int) reader.getPosition();
            int recordCode = recordReader.readInt32();
            int recordBytes = recordReader.readInt32();
            // A size below 8 cannot even cover the header; a size of 0 would also make recordEnd
            // seek back to the record's own start and repeat it forever.
            if (recordBytes < 8)
                break;
            if (!dispatchRecord(recordCode))
                break;  // end of records
            // skip whatever part of the record was not consumed
            int recordEnd = recordStream + recordBytes;
            // The seek works in both directions, so the next record starts at its declared offset
            // whether the handler read too little or too much.
            if (reader.getPosition() != recordEnd)
                reader.setPosition(recordEnd);
        }
    }

    /**
     * Handles one record by its type code; returns false when reading must stop.
     */
    private boolean dispatchRecord(int recordCode) {
        // The mode argument passed to the point handlers holds two bits: bit 0 selects 16-bit
        // coordinates and bit 1 puts the current position in front of the points and updates it
        // afterwards. For example, code 88 passes 3 and gets both. Unlisted codes fall through to
        // default and return true, so run skips them by their size.
        switch (recordCode) {
            // Codes 0 and 14 both end playback.
            case 0:
                return false;
            case 2:
                readPolyline16(0);
                break;
            case 3:
                readPolyLine16(0);
                break;
            case 4:
                readPolygon16(0);
                break;
            case 5:
                readPolyline16(2);
                break;
            case 6:
                readPolygon16(2);
                break;
            case 7:
                readPolyPolygon(0);
                break;
            case 8:
                readPolyBezierTo16(0);
                break;
            case 9:
                setWindowExtent(recordReader.readSize().copy());
                break;
            case 10:
                setWindowOrigin(recordReader.readPoint().copy());
                break;
            case 11:
                setViewportExtent(recordReader.readSize().copy());
                break;
            case 12:
                setViewportOrigin(recordReader.readPoint().copy());
                break;
            case 14:
                return false;
            case 15:
                readEllipse();
                break;
            case 17:
                setMapMode(recordReader.readInt32());
                break;
            case 18:
                setBackgroundMode(recordReader.readInt32());
                break;
            case 19:
                readSetWorldTransform();
                break;
            case 20:
                readModifyWorldTransform();
                break;
            case 21:
                readSelectObject();
                break;
            case 22:
                setTextAlign(recordReader.readInt32());
                break;
            case 24:
                setTextColor(recordReader.readColor());
                break;
            case 25:
                setBackgroundColor(recordReader.readColor());
                break;
            case 26:
                offsetClipRegion(recordReader.readSize().copy());
                break;
            case 27:
                moveTo(recordReader.readPoint().copy());
                break;
            case 28:
                readRestoreDC();
                break;
            case 29:
                excludeClipRect(recordReader.readRectangle().copy());
                break;
            case 30:
                intersectClipRect(recordReader.readRectangle().copy());
                break;
            case 31:
                // Codes 31 and 32 rescale the current viewport extent or window extent by two
                // ratios that scaleSize reads from the record.
                updateViewportExtent(scaleSize(getViewport().getExtent().copy()).copy());
                break;
            case 32:
                setWindowExtent(scaleSize(getDeviceContext().getWindow().getExtent().copy()).copy());
                break;
            case 33:
                // Save and restore adjust nestingDepth alongside the state stack.
                saveState();
                nestingDepth++;
                break;
            case 34:
                nestingDepth--;
                restoreState();
                break;
            case 35:
                readDeleteObject();
                break;
            case 36:
                readPolygonDraw();
                break;
            case 37:
                selectObject(recordReader.readInt32());
                break;
            case 38:
                readLineSegment();
                break;
            case 39:
                readSetStretchMode();
                break;
            case 40:
                deleteObject(recordReader.readInt32());
                break;
            case 42:
                readFloodFill();
                break;
            case 43:
                drawRectangle(recordReader.readRectangle().copy());
                break;
            case 44:
                readRectangle();
                break;
            case 45:
                readExtTextOut(0);
                break;
            case 46:
                readBitBltPixel();
                break;
            case 47:
                readStretchBlt();
                break;
            case 49:
                readEllipse16();
                break;
            case 54:
                lineTo(recordReader.readPoint().copy());
                break;
            case 55:
                readExtTextOut(2);
                break;
            case 56:
                readPolyDraw(0);
                break;
            case 59:
                endPath();
                break;
            case 60:
                beginPath();
                break;
            case 61:
                strokePath();
                break;
            case 62:
                fillPath();
                break;
            case 63:
                setPolyFillMode();
                break;
            case 64:
                closeFigure();
                break;
            case 67:
                readSaveDC();
                break;
            case 71:
                readTextOut();
                break;
            case 72:
                readArc();
                break;
            case 73:
                readChord();
                break;
            case 74:
                readPie();
                break;
            case 75:
                readDrawImage();
                break;
            case 76:
                readStretchDib();
                break;
            case 77:
                readBitBlt(false);
                break;
            case 81:
                readRegionFill();
                break;
            case 82:
                readMoveTo();
                break;
            case 83:
                readLineTo();
                break;
            case 84:
                readPolyline();
                break;
            case 85:
                readPolyline16(1);
                break;
            case 86:
                readPolyLine16(1);
                break;
            case 87:
                readPolygon16(1);
                break;
            case 88:
                readPolyline16(3);
                break;
            case 89:
                readPolygon16(3);
                break;
            case 90:
                readPolyPolygon(1);
                break;
            case 91:
                readPolyBezierTo16(1);
                break;
            case 92:
                readPolyDraw(1);
                break;
            case 93:
                readAngleArc();
                break;
            case 94:
                readArcTo();
                break;
            case 95:
                readRect16();
                break;
            case 96:
                readPolyBezier();
                break;
            case 97:
                readPolylineTo();
                break;
            case 98:
                readSetTextAlign();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reads the bounds (ignored), the destination position, the source rectangle, the bitmap sizes
     * and finally the destination size; the discarded reads keep the stream aligned. With no pixel
     * data the destination is filled; otherwise the source crop of the bitmap is drawn into the
     * destination.
     */
    private void readRegionFill() {
        recordReader.readRectangle();
        int destX = recordReader.readInt32();
        int destY = recordReader.readInt32();
        int srcX = recordReader.readInt32();
        int srcY = recordReader.readInt32();
        int srcWidth = recordReader.readInt32();
        int srcHeight = recordReader.readInt32();
        recordReader.readInt32();
        int bmiSize = recordReader.readInt32();
        recordReader.readInt32();
        int bitsSize = recordReader.readInt32();
        recordReader.readInt32();
        recordReader.readInt32();
        int destWidth = recordReader.readInt32();
        int destHeight = recordReader.readInt32();

        FloatRectangle rect = new FloatRectangle(destX, destY, destWidth, destHeight);

        if (bitsSize == 0) {
            graphics.fillRectangle(rect.copy());
            return;
        }
        // Hands the reader and the two sizes read above to ImageHeaderReader; the bytes it returns
        // are what gets drawn.
        byte[] buff = ImageHeaderReader.toBmpBytesWithPalette(recordReader, bmiSize, bitsSize);
        FloatRectangle cropRect = new FloatRectangle(srcX, srcY, srcWidth, srcHeight);
        graphics.drawImage(cropRect.copy(), rect.copy(), buff);
    }

    /**
     * Code 77 passes false and reads a separate source size after the data size; code 76 passes
     * true and reuses the destination size as the source size. The transform, color and raster
     * operation are handed to drawBitmap unchanged.
     */
    private void readBitBlt(boolean plainBitBlt) {
        recordReader.readRectangle();
        int destX = recordReader.readInt32();
        int destY = recordReader.readInt32();
        int destWidth = recordReader.readInt32();
        int destHeight = recordReader.readInt32();
        int rasterOp = recordReader.readInt32();
        int srcX = recordReader.readInt32();
        int srcY = recordReader.readInt32();
        Matrix imgTrans = recordReader.readMatrix();
        Color2 color = recordReader.readColor();
        recordReader.readInt32();
        recordReader.readInt32();
        int bmiSize = recordReader.readInt32();
        recordReader.readInt32();
        int dataSize = recordReader.readInt32();

        FloatRectangle rect = new FloatRectangle(destX, destY, destWidth, destHeight);

        if (dataSize == 0) {
            // no bitmap data: only the raster operation decides what happens
            switch (rasterOp) {
                // Sets the inherited invertPattern flag and draws nothing.
                case 5898313:
                    invertPattern = true;
                    break;
                case 13369376:
                case 15728673:
                    graphics.fillRectangle(rect.copy());
                    break;
                default:
                    break;
            }
            return;
        }
        // These two reads happen only when pixel data is present; in the empty case run's seek to
        // the record end skips the unread fields.
        int srcWidth = plainBitBlt ? destWidth : recordReader.readInt32();
        int srcHeight = plainBitBlt ? destHeight : recordReader.readInt32();

        byte[] bmpBits = ImageHeaderReader.toBmpBytesWithPalette(recordReader, bmiSize, dataSize);
        // An empty conversion result draws nothing.
        if (bmpBits.length == 0)
            return;

        FloatRectangle srcRect = new FloatRectangle(srcX, srcY, srcWidth, srcHeight);
        graphics.drawBitmap(srcRect.copy(), rect.copy(), imgTrans, color, rasterOp, bmpBits);
    }

    private void readStretchDib() {
        readBitBlt(true);
    }

    /**
     * Code 21: stores one int as the device context's stretch-blt mode.
     */
    private void readSelectObject() {
        getDeviceContext().setStretchBltMode(recordReader.readInt32());
    }

    /**
     * Code 36: combines the read matrix with the world transform using the given mode;
     * updateTransform follows each transform change so graphics uses the new one.
     */
    private void readPolygonDraw() {
        Matrix bm = recordReader.readMatrix();
        int val = recordReader.readInt32();
        getDeviceContext().modifyWorldTransform(bm, val);
        graphics.updateTransform();
    }

    /**
     * Code 35: replaces the world transform outright.
     */
    private void readDeleteObject() {
        Matrix bm = recordReader.readMatrix();
        getDeviceContext().setWorldTransform(bm);
        graphics.updateTransform();
    }

    private void endPath() {
        graphics.endPath();
    }

    private void beginPath() {
        graphics.beginPath();
    }

    private void strokePath() {
        graphics.strokePath();
    }

    private void fillPath() {
        graphics.fillPath();
    }

    private void closeFigure() {
        graphics.closeFigure();
    }

    /**
     * Code 63: strokes and fills the current path in a single call.
     */
    private void setPolyFillMode() {
        graphics.strokeAndFillPath();
    }

    /**
     * Code 98: stores one int as the device context's ICM mode.
     */
    private void readSetTextAlign() {
        getDeviceContext().setIcmMode(recordReader.readInt32());
    }

    /**
     * Code 71: skips the bounds and one int, then fills the region that follows with the color of
     * the object at the brush index, without a pen.
     */
    private void readTextOut() {
        recordReader.readRectangle();
        recordReader.readInt32();
        int brushIndex = recordReader.readInt32();
        RegionRecord brush = readPenState();

        graphics.drawRegion(brush, null, getDeviceContext().getObjectColor(brushIndex));
    }

    /**
     * Code 72: builds a pen from the indexed object's color and the read width, then outlines the
     * region without filling it.
     */
    private void readArc() {
        recordReader.readRectangle();
        recordReader.readInt32();
        int brushIndex = recordReader.readInt32();
        int width = recordReader.readInt32();
        recordReader.readInt32();
        Pen buffPen = new Pen(getDeviceContext().getObjectColor(brushIndex), width);
        RegionRecord brush = readPenState();

        graphics.drawRegion(brush, buffPen, null);
    }

    /**
     * Code 73: outlines the region with a black pen.
     */
    private void readChord() {
        recordReader.readRectangle();
        recordReader.readInt32();
        RegionRecord brush = readPenState();

        graphics.drawRegion(brush, new Pen(Color2.BLACK), null);
    }

    /**
     * Code 74: fills the region with the device context's current brush color.
     */
    private void readPie() {
        recordReader.readRectangle();
        recordReader.readInt32();
        RegionRecord brush = readPenState();

        graphics.drawRegion(brush, null, getDeviceContext().getCurrentBrushColor());
    }

    /**
     * Region data follows the fixed fields, so callers must read those fields first.
     */
    private RegionRecord readPenState() {
        RegionRecord popState = new RegionRecord();
        popState.readFromReader(recordReader);
        return popState;
    }

    /**
     * Code 75: refreshes the graphics clip first, then reads a data size and a combine mode. Modes
     * 1 to 4 intersect, unite, xor or exclude a region read from the record with the clip. Mode 5
     * replaces the clip: zero data clears it, otherwise the region read becomes the clip. Any
     * other mode reads a region and discards it.
     */
    private void readDrawImage() {
        graphics.updateClip();
        int dataSize = recordReader.readInt32();
        int fontKind = recordReader.readInt32();

        if (fontKind != 5) {
            Canvas font = FontTableLoader.readFontTable(recordReader);
            try {
                switch (fontKind) {
                    case 1:
                        getDeviceContext().getClipRegion().intersect(font);
                        break;
                    case 2:
                        getDeviceContext().getClipRegion().union(font);
                        break;
                    case 3:
                        getDeviceContext().getClipRegion().xor(font);
                        break;
                    case 4:
                        getDeviceContext().getClipRegion().exclude(font);
                        break;
                    case 5:
                        getDeviceContext().setClipRegion(font);
                        break;
                    default:
                        break;
                }
            } finally {
                if (font != null) {
                    font.dispose();
                }
            }
        } else {
            if (dataSize == 0) {
                getDeviceContext().setClipRegion((Canvas) null);
            } else {
                getDeviceContext().setClipRegion(FontTableLoader.readFontTable(recordReader));
            }
        }
    }

    /**
     * Code 67: passes one int to graphics.selectClipPath.
     */
    private void readSaveDC() {
        int nSavedDC = recordReader.readInt32();
        graphics.selectClipPath(nSavedDC);
    }

    /**
     * Code 28: clears the clip region; it reads no payload.
     */
    private void readRestoreDC() {
        getDeviceContext().setClipRegion((Canvas) null);
    }

    /**
     * Code 19: sets the polygon fill mode on the device context, then copies the device context's
     * resulting fill mode into graphics so both agree.
     */
    private void readSetWorldTransform() {
        int mapMode = recordReader.readInt32();

        getDeviceContext().setPolyFillMode(mapMode);
        graphics.setFillMode(getDeviceContext().getFillMode());
    }

    /**
     * Code 20: the value is read unsigned, cast to int, stored as ROP2 and mirrored into graphics.
     */
    private void readModifyWorldTransform() {
        int mode = (int) recordReader.readUInt32();
        getDeviceContext().setRop2(mode);
        graphics.setRop2(getDeviceContext().getRop2());
    }

    /**
     * Reads four ints in order: x numerator, x denominator, y numerator and y denominator. For
     * example, width 1000 with 3 and 2 gives 1500, and height 500 with 1 and 4 gives 125. A zero
     * denominator throws InvalidOperationException2, which is not caught in this class.
     */
    private SizeF scaleSize(SizeF size) {
        int scaleBy = recordReader.readInt32();
        int num2 = recordReader.readInt32();
        int scale = recordReader.readInt32();
        int num1 = recordReader.readInt32();

        if (num2 == 0 || num1 == 0)
            throw new InvalidOperationException2("Invalid scale values.");

        return new SizeF((size.getWidth() * scaleBy) / num2, (size.getHeight() * scale) / num1);
    }

    /**
     * Code 83 is handled exactly like code 84.
     */
    private void readLineTo() {
        readPolyline();
    }

    /**
     * Reads a reference point and a character count; a zero count returns before any text fields
     * are read. Flag bit 16 reads glyph codes mapped through the font, otherwise a UTF-16 string
     * is read. Flag bit 128 reverses the text and shifts it left by the amount its measured width
     * exceeds the bounds width: x 200, text width 80 and area width 50 give x 170.
     */
    private void readTextRun(FloatRectangle lineArea) {
        PointF point = recordReader.readPoint().copy();
        int count = recordReader.readInt32();
        if (count == 0)
            return;
        recordReader.readInt32();
        int textFlags = recordReader.readInt32();
        recordReader.readRectangle();
        recordReader.readInt32();

        String text;
        if ((textFlags & 16) != 0)
            text = decodeText(recordReader.readShortInts(count));
        else
            text = recordReader.readUnicodeString(count);

        if ((textFlags & 128) != 0) {
            text = reorderRightToLeft(text);
            SizeF s = getDeviceContext().measureString(text).copy();
            float dx = point.getX() - (s.getWidth() - lineArea.getWidth());
            point.setX(dx);
        }

        graphics.drawString(point.copy(), text, null);
    }

    /**
     * Returns an empty string when the font, its typeface or its glyph map is missing, so such a
     * run draws no characters. Otherwise each code is looked up and its character appended in
     * order.
     */
    private String decodeText(int[] p) {
        if (getDeviceContext().getFont() == null || getDeviceContext().getFont().getTypeface() == null
                || getDeviceContext().getFont().getTypeface().getGlyphMap() == null)
            return StringUtils.Empty;

        GlyphMap glyphs = getDeviceContext().getFont().getTypeface().getGlyphMap();

        ManagedStringBuilder text = new ManagedStringBuilder(p.length);
        for (int s : p)
            text.appendChar(glyphs.findGlyphByCode(s).getCharacter());
        return text.toString();
    }

    /**
     * Code 84: skips one int and two floats after the bounds, then draws a single text run; the
     * bounds are used only for the right-to-left adjustment.
     */
    private void readPolyline() {
        FloatRectangle lineArea = recordReader.readRectangle().copy();
        recordReader.readInt32();
        recordReader.readFloat();
        recordReader.readFloat();

        readTextRun(lineArea.copy());
    }

    /**
     * Code 97 is handled exactly like code 96.
     */
    private void readPolylineTo() {
        readPolyBezier();
    }

    /**
     * Code 96: the same header as code 84 plus a run count; every run shares the same bounds, and
     * a count of zero or less draws nothing.
     */
    private void readPolyBezier() {
        FloatRectangle lineArea = recordReader.readRectangle().copy();
        recordReader.readInt32();
        recordReader.readFloat();
        recordReader.readFloat();
        int rowCount = recordReader.readInt32();

        for (int i = 0; i < rowCount; i++) {
            readTextRun(lineArea.copy());
        }
    }

    /**
     * Code 44: draws a rounded rectangle from the box and the corner size.
     */
    private void readRectangle() {
        FloatRectangle box = recordReader.readRectangle().copy();
        SizeF style = recordReader.readSize().copy();
        graphics.drawRoundRectangle(box.copy(), style.copy());
    }

    /**
     * Code 15: sets one pixel at the read point to the read color.
     */
    private void readEllipse() {
        PointF box = recordReader.readPoint().copy();
        Color2 style = recordReader.readColor();
        graphics.setPixel(box.copy(), style);
    }

    /**
     * Returns a copy of the points with the current position put in front.
     */
    private PointF[] growPointArray(PointF[] points) {
        PointF[] array = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), points.length + 1));
        getCurrentPosition().copyTo(array[0]);
        SystemArray.wrap(points).copyTo(SystemArray.wrap(array), 1);
        return array;
    }

    /**
     * Codes 4, 6, 87 and 89: draws connected lines. An empty point list draws nothing and leaves
     * the current position unchanged; with bit 1 set, the last point becomes the current position.
     */
    private void readPolygon16(int mode) {
        recordReader.readRectangle();

        PointF[] pp = hasFlagLow(mode)
                ? recordReader.readShortPoints()
                : recordReader.readPoints();

        if (pp.length < 1)
            return;

        if (hasFlagHigh(mode)) {
            PointF[] ppp = growPointArray(pp);
            graphics.drawLines(ppp);
            setCurrentPosition(ppp[ppp.length - 1].copy());
        } else
            graphics.drawLines(pp);
    }

    /**
     * Codes 2, 5, 85 and 88: the same as readPolygon16, but draws Bezier curves.
     */
    private void readPolyline16(int mode) {
        recordReader.readRectangle();

        PointF[] pp = hasFlagLow(mode)
                ? recordReader.readShortPoints()
                : recordReader.readPoints();
        if (pp.length < 1)
            return;

        if (hasFlagHigh(mode)) {
            PointF[] ppp = growPointArray(pp);
            graphics.drawBeziers(ppp);
            setCurrentPosition(ppp[ppp.length - 1].copy());
        } else
            graphics.drawBeziers(pp);
    }

    /**
     * Codes 7 and 90: draws each point array as its own polyline.
     */
    private void readPolyPolygon(int mode) {
        recordReader.readRectangle();
        PointF[][] pp = hasFlagLow(mode)
                ? recordReader.readShortPointArrays()
                : recordReader.readPointArrays();

        graphics.drawPolyLines(pp);
    }

    /**
     * Codes 3 and 86: draws the points as one closed polygon.
     */
    private void readPolyLine16(int mode) {
        recordReader.readRectangle();
        PointF[] pp = hasFlagLow(mode)
                ? recordReader.readShortPoints()
                : recordReader.readPoints();

        graphics.drawPolygon(pp);
    }

    /**
     * Codes 8 and 91: draws all the point arrays as one poly-polygon.
     */
    private void readPolyBezierTo16(int mode) {
        recordReader.readRectangle();
        if (hasFlagLow(mode)) {
            graphics.drawPolyPolygon(recordReader.readShortPointArrays());
        } else {
            graphics.drawPolyPolygon(recordReader.readPointArrays());
        }
    }

    /**
     * Draws points whose per-point flags mark moves, line segments and bezier segments.
     */
    private void readPolyDraw(int mode) {
        recordReader.readRectangle();

        int count = recordReader.readInt32();
        RandomAccessStream stream = getSource().getStream();
        long remaining = stream.getLength() - stream.getPosition();
        // Rejects a count that is not positive or that needs more bytes than the stream has left
        // (4 per short point or 8 per full point, plus 1 flag byte each), before anything is
        // allocated. For example, 10 short points need 50 bytes.
        if (count <= 0 || (long) count * (hasFlagLow(mode) ? 5 : 9) > remaining)
            return;
        PointF[] points;
        if (hasFlagLow(mode)) {
            points = recordReader.readCountedShortPoints(count);
        } else {
            points = recordReader.readCountedPoints(count);
        }

        int[] flags = recordReader.readBytes(count);
        int i = 0;
        // Flags 6 move to the point; bit 2 draws a line to it; bit 4 draws a Bezier from the
        // current position through the next three points. Bit 1 on a drawn point ends the record.
        // Flags [6,2,2] move to p0 and draw lines to p1 and then p2.
        do {
            int start = i;
            if ((flags[i] & 6) == 6) {
                setCurrentPosition(points[i].copy());
                i++;
                if (i >= count)
                    return;
            }
            if ((flags[i] & 2) == 2) {
                graphics.drawLineTo(points[i].copy());
                setCurrentPosition(points[i].copy());
                if ((flags[i] & 1) == 1)
                    return;
                i++;
                if (i >= count)
                    return;
            }
            if ((flags[i] & 4) == 4) {
                // The Bezier needs indices i+1 to i+3, so fewer remaining points end the loop.
                if (i + 3 >= count)
                    return;
                PointF[] ppp = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 4));
                getCurrentPosition().copyTo(ppp[0]);
                i++;
                points[i].copyTo(ppp[1]);
                i++;
                points[i].copyTo(ppp[2]);
                i++;
                points[i].copyTo(ppp[3]);
                graphics.drawBeziers(ppp);
                setCurrentPosition(points[i].copy());
                if ((flags[i] & 1) == 1)
                    return;
            }
            // When no branch consumed a point, the index is advanced so the loop always makes
            // progress.
            if (i == start)
                i++;
        } while (i < count);
    }

    /**
     * Codes 45 and 55: draws an arc in the box from the first point to the second. Code 55 passes
     * 2, which also moves the current position to the end point.
     */
    private void readExtTextOut(int mode) {
        FloatRectangle box = recordReader.readRectangle().copy();
        PointF rect = recordReader.readPoint().copy();
        PointF point = recordReader.readPoint().copy();
        graphics.drawArc(box.copy(), rect.copy(), point.copy());
        if ((mode & 2) == 2) {
            setCurrentPosition(point.copy());
        }
    }

    /**
     * Code 42: draws an ellipse with the absolute width and height, keeping x and y, so a width of
     * -40 becomes 40.
     */
    private void readFloodFill() {
        FloatRectangle box = recordReader.readRectangle().copy();
        FloatRectangle real = new FloatRectangle(box.getX(), box.getY(), MathUtils.abs(box.getWidth()),
                MathUtils.abs(box.getHeight()));
        graphics.drawEllipse(real.copy());
    }

    /**
     * Code 46: draws a chord in the box between the two points.
     */
    private void readBitBltPixel() {
        FloatRectangle box = recordReader.readRectangle().copy();
        PointF inputHeader = recordReader.readPoint().copy();
        PointF p2 = recordReader.readPoint().copy();
        graphics.drawChord(box.copy(), inputHeader.copy(), p2.copy());
    }

    /**
     * Code 47: draws a pie in the box between the two points.
     */
    private void readStretchBlt() {
        FloatRectangle box = recordReader.readRectangle().copy();
        PointF inputHeader = recordReader.readPoint().copy();
        PointF p2 = recordReader.readPoint().copy();
        graphics.drawPie(box.copy(), inputHeader.copy(), p2.copy());
    }

    /**
     * Code 39: reads an object and registers it as a brush.
     */
    private void readSetStretchMode() {
        GdiObject2 mode = new GdiObject2();
        mode.readFromReader(recordReader);
        addBrush(mode);
    }

    /**
     * Codes 94 and 93: read the pattern form of the object and register it as a brush.
     */
    private void readArcTo() {
        GdiObject2 mode = new GdiObject2();
        mode.readPatternFromReader(recordReader);
        addBrush(mode);
    }

    private void readAngleArc() {
        readArcTo();
    }

    /**
     * Code 82: reads a font record and registers it.
     */
    private void readMoveTo() {
        FontRecord mode = new FontRecord();
        mode.readFromReader(recordReader);
        addFont(mode);
    }

    /**
     * Code 38: reads a pen and registers it; code 95 uses the extended layout.
     */
    private void readLineSegment() {
        PenRecord mode = new PenRecord();
        mode.readFromReader(recordReader);
        addPen(mode);
    }

    private void readRect16() {
        PenRecord mode = new PenRecord();
        mode.readExtendedFromReader(recordReader);
        addPen(mode);
    }

    /**
     * Code 49: reads an object-table record and registers it through addPalette.
     */
    private void readEllipse16() {
        ObjectTableRecord fontStyle = new ObjectTableRecord();
        fontStyle.readFromReader(recordReader);
        addPalette(fontStyle);
    }

    private static boolean hasFlagLow(int mode) {
        return (mode & 1) == 1;
    }

    private static boolean hasFlagHigh(int mode) {
        return (mode & 2) == 2;
    }
}
