/*
 * Replays a stream of size-prefixed drawing records onto a target, one record at a time. execute
 * positions the stream, builds the shared reader and loops: it reads each record header, passes
 * the opcode to dispatchOperator, then moves the stream to the record's computed end. Each handler
 * reads its own operands from the shared reader and either updates the graphics state, adds a
 * record object, or calls the target to draw or clip. Handlers depend on the reader that execute
 * has just positioned, so they only work while execute is running.
 */
package com.belvovio.signature.internal.core.api.shared.impl.metafile;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.SymbolFontHelper;

/**
 * Plays back metafile records read from the record stream.
 */
public class GraphicsCanvas extends MetafileRenderer {
    /**
     * Created afresh by each execute call and shared by every handler; it is null until execute
     * runs.
     */
    private StreamRecordReader reader;

    /**
     * Reads records until the end of the stream or a zero opcode and dispatches each one.
     */
    @Override
    protected void execute() {
        // Playback starts at the record stream's start offset rather than at position zero, so
        // bytes before that offset are never read as records.
        RandomAccessStream stream = getRecordStream().getStream();
        stream.setPosition(getRecordStream().getStartOffset());
        reader = new StreamRecordReader(stream);
        while (stream.getPosition() < stream.getLength()) {
            // The size is counted in 16-bit words and covers the whole record, including this
            // 4-byte size and the 2-byte opcode that follows.
            int recordSize = reader.readInt();
            int opcode = reader.readUnsignedShort() & 0xFFFF;
            int start = (int) stream.getPosition();
            // Parameter bytes are the word count doubled, minus the 6 header bytes; for example,
            // recordSize 5 gives 10 - 6 = 4. Widening to long keeps a very large recordSize from
            // overflowing before the sign check.
            long declaredSize = (((long) recordSize * 2) - 6);
            // A negative result means recordSize is below 3 and cannot even cover its own header,
            // so playback stops.
            if (declaredSize < 0) {
                break;
            }
            // Clamped to the bytes left in the stream, so a record that claims more than remains
            // never sends the end position past the stream length.
            int paramSize = (int) Math.min(declaredSize, stream.getLength() - start);
            // dispatchOperator returns false only for opcode 0, which ends playback.
            if (!dispatchOperator(opcode, paramSize)) {
                break;
            }
            int end = start + paramSize;
            // Handlers may read fewer bytes than the record holds, or more. Resetting to the
            // computed end keeps the next header aligned whatever the handler consumed.
            if (stream.getPosition() != end) {
                stream.setPosition(end);
            }
        }
    }

    /**
     * Maps each opcode to its handler and returns true to continue. Unknown opcodes do nothing
     * here, and execute skips their parameters by repositioning. Handlers that need the record
     * length receive paramSize.
     */
    protected boolean dispatchOperator(int opcode, int paramSize) {
        switch (opcode) {
            case 0:
                return false;
            case 30:
                endPath();
                break;
            case 247:
                beginPath();
                break;
            case 258:
                setBackgroundMode(reader.readShort());
                break;
            case 259:
                setPolyFillMode(reader.readShort());
                break;
            case 260:
                setTextLeading();
                break;
            case 262:
                setTextState();
                break;
            case 263:
                skipOperand();
                break;
            case 264:
                setTextRise();
                break;
            case 295:
                restoreDC();
                break;
            case 298:
                setXObject();
                break;
            case 299:
                setClipPath();
                break;
            case 300:
                setFontFromResources();
                break;
            case 301:
                setMapMode(reader.readUnsignedShort() & 0xFFFF);
                break;
            case 302:
                setCharSpacing(reader.readUnsignedShort() & 0xFFFF);
                break;
            case 322:
                setMatrixAndOperand();
                break;
            case 496:
                setTextCharExtra(reader.readUnsignedShort() & 0xFFFF);
                break;
            case 505:
                setMatrixFromOperand();
                break;
            case 513:
                setTextColor(reader.readColor());
                break;
            case 521:
                setBkColor(reader.readColor());
                break;
            case 523:
                setWindowOrigin(reader.readPoint().copy());
                break;
            case 524:
                setWindowExtent(reader.readSize().copy());
                break;
            case 525:
                setViewportOrigin(reader.readPoint().copy());
                break;
            case 526:
                scaleViewport(reader.readSize().copy());
                break;
            case 527:
                moveTextPosition();
                break;
            case 529:
                moveTextLine();
                break;
            case 531:
                setWindowOffset(reader.readPoint().copy());
                break;
            case 532:
                setViewportOffset(reader.readPoint().copy().copy());
                break;
            case 544:
                offsetClipRegion(reader.readSize().copy());
                break;
            case 552:
                setFontResource();
                break;
            case 762:
                readValueOperand();
                break;
            case 763:
                readNumberOperand();
                break;
            case 764:
                readMatrixOperand();
                break;
            case 804:
                fillPath();
                break;
            case 805:
                strokePath();
                break;
            case 1040:
                // scaleSize reads four more shorts from this record, and the scaled view-bounds
                // size becomes the new window extent.
                setWindowExtent(scaleSize(getGraphicsState().getViewBounds().getSize().copy()).copy());
                break;
            case 1042:
                scaleWindow(scaleSize(getViewBounds().getSize().copy()).copy());
                break;
            case 1045:
                setClipRect(reader.readReversedRectangle().copy());
                break;
            case 1046:
                intersectClip(reader.readReversedRectangle().copy());
                break;
            case 1048:
                setFillColorSpace();
                break;
            case 1051:
                fillRect(reader.readReversedRectangle().copy());
                break;
            case 1055:
                setTextMatrix();
                break;
            case 1065:
                setGraphicsState();
                break;
            case 1313:
                showTextString();
                break;
            case 1336:
                fillPathEvenOdd();
                break;
            case 1564:
                setLineWidth();
                break;
            case 1565:
                setStrokeColor();
                break;
            case 1574:
                skipPair();
                break;
            case 1791:
                readFontOperand();
                break;
            case 2071:
                setColorOperands();
                break;
            case 2074:
                setStrokeColorOperands();
                break;
            case 2096:
                setFillColorOperands();
                break;
            case 2368:
                readColorOperator(paramSize);
                break;
            case 2610:
                showTextArray(paramSize);
                break;
            case 2881:
                readPathOperands(paramSize);
                break;
            case 3907:
                readTextOperands(paramSize);
                break;
            default:
                break;
        }
        return true;
    }

    private void skipOperand() {
        int value = reader.readUnsignedShort() & 0xFFFF;
    }

    /**
     * Reads an object-table index and a brush index, then hands the region to the target with no
     * pen and the chosen brush. The cast throws if the table entry is not a RegionRecord.
     */
    private void setFontResource() {
        int objectIndex = reader.readUnsignedShort() & 0xFFFF;
        int brushIndex = reader.readUnsignedShort() & 0xFFFF;
        RegionRecord region = (RegionRecord) getObjectTable().getObject(objectIndex);
        target.setObject(region, null, getGraphicsState().getBrush(brushIndex));
    }

    /**
     * The short skipped between the brush index and the pen width is read only to keep the reader
     * aligned.
     */
    private void setGraphicsState() {
        int objectIndex = reader.readUnsignedShort() & 0xFFFF;
        int brushIndex = reader.readUnsignedShort() & 0xFFFF;
        reader.readShort();
        short penWidth = reader.readShort();
        Pen pen = new Pen(getGraphicsState().getBrush(brushIndex), penWidth);
        RegionRecord region = (RegionRecord) getObjectTable().getObject(objectIndex);
        this.target.setObject(region, pen, null);
    }

    private void setXObject() {
        int objectIndex = reader.readUnsignedShort() & 0xFFFF;
        RegionRecord region = (RegionRecord) getObjectTable().getObject(objectIndex);
        this.target.setObject(region, new Pen(Color2.BLACK), null);
    }

    private void setClipPath() {
        int objectIndex = reader.readUnsignedShort() & 0xFFFF;
        RegionRecord region = (RegionRecord) getObjectTable().getObject(objectIndex);
        this.target.setObject(region, null, getGraphicsState().getDefaultBrush());
    }

    /**
     * The new current position is the view-bounds location plus the point read from the record,
     * for example (10, 20) + (3, -5) = (13, 15). It is then committed on the graphics state.
     */
    private void moveTextPosition() {
        PointF current = getGraphicsState().getViewBounds().getLocation().copy();
        PointF delta = reader.readPoint().copy();
        getGraphicsState().setCurrentPosition(new PointF(current.getX() + delta.getX(), current.getY() + delta.getY()));
        getGraphicsState().commitPosition();
    }

    private void moveTextLine() {
        PointF current = getViewBounds().getLocation().copy();
        PointF delta = reader.readPoint().copy();
        setCurrentPosition(new PointF(current.getX() + delta.getX(), current.getY() + delta.getY()));
        getGraphicsState().commitPosition();
    }

    /**
     * The four shorts are read as y denominator, y numerator, x denominator, x numerator, in that
     * order. For example, width 100 with x numerator 3 and x denominator 2 becomes 150. A zero
     * denominator throws before any division happens.
     */
    private SizeF scaleSize(SizeF size) {
        short yDenominator = reader.readShort();
        short yNumerator = reader.readShort();
        short xDenominator = reader.readShort();
        short xNumerator = reader.readShort();
        if (yDenominator != 0 && xDenominator != 0) {
            return new SizeF((size.getWidth() * xNumerator) / xDenominator, (size.getHeight() * yNumerator) / yDenominator);
        }
        throw new InvalidOperationException2("Invalid scale values.");
    }

    /**
     * Each of these builders creates a record object, fills it from the reader where needed, and
     * adds it with addRecord. They differ only in the record type and the read method used.
     */
    private void beginPath() {
        addRecord(new PenRecord());
    }

    private void readFontOperand() {
        RegionRecord region = new RegionRecord();
        region.readFromReader(reader);
        addRecord(region);
    }

    private void readValueOperand() {
        PenRecord pen = new PenRecord();
        pen.readFromReader(reader);
        addRecord(pen);
    }

    private void readMatrixOperand() {
        GdiObject2 obj = new GdiObject2();
        obj.readFromReader(reader);
        addRecord(obj);
    }

    private void readNumberOperand() {
        FontRecord font = new FontRecord();
        font.readFromReader(reader);
        addRecord(font);
    }

    private void setMatrixFromOperand() {
        GdiObject2 obj = new GdiObject2();
        obj.readExtended(reader);
        addRecord(obj);
    }

    /**
     * The leading int is read and discarded before the compact form is parsed.
     */
    private void setMatrixAndOperand() {
        reader.readInt();
        GdiObject2 obj = new GdiObject2();
        obj.readCompact(reader);
        addRecord(obj);
    }

    private void setTextState() {
        getGraphicsState().setTextAlignment(reader.readUnsignedShort() & 0xFFFF);
    }

    private void setTextLeading() {
        getGraphicsState().setTextLeading(reader.readUnsignedShort() & 0xFFFF);
    }

    private void setTextRise() {
        short rise = reader.readShort();
        getGraphicsState().setTextRise(rise);
    }

    /**
     * Text comes first, prefixed by its byte length. The reader then skips one padding byte if it
     * sits on an odd position, so the point that follows starts on an even offset.
     */
    private void showTextString() {
        String text = readString(reader.readUnsignedShort() & 0xFFFF);
        if (CodecUtils.isOdd(reader.getStream().getPosition())) {
            reader.getStream().setPosition(reader.getStream().getPosition() + 1);
        }
        PointF point = reader.readPoint().copy();
        this.target.drawString(point.copy(), text);
    }

    /**
     * Layout: point, character count, flags, an optional rectangle, the text bytes, then optional
     * spacing values that fill the rest of paramSize.
     */
    private void showTextArray(int paramSize) {
        PointF point = reader.readPoint().copy();
        int count = reader.readUnsignedShort() & 0xFFFF;
        int flags = reader.readUnsignedShort() & 0xFFFF;
        FloatRectangle floatRectangle = FloatRectangle.EMPTY.copy();
        // The rectangle is present when either bit in 0x06 is set; otherwise it stays empty.
        if ((flags & 0x06) != 0) {
            reader.readRectangle().copyTo(floatRectangle);
        }
        String text = "";
        if (count != 0) {
            text = readString(count);
        } else if ((flags & 2) != 0) {
            target.setClipRect(floatRectangle.copy());
        }
        // Counts the bytes already consumed: 8 for the point, count and flags, plus 8 when the
        // rectangle is present. Adding the text length and rounding up to even gives the position
        // of the spacing values; for example, 8 + 8 + 5 = 21 becomes 22 after the padding byte is
        // skipped.
        int num4 = 8 + (((flags & 0x06) != 0) ? 8 : 0);
        int i = num4 + count;
        if ((i % 2) != 0) {
            reader.skipByte();
            i++;
        }
        short[] values = null;
        // Spacing values are read only when the record still has bytes past the text.
        if (i < paramSize) {
            // If decoding produced one character per byte, there is one short per character.
            // Otherwise count / 2 values are kept, and the short after each one is discarded.
            if (text.length() == count) {
                values = new short[count];
                int num6 = 0;
                while (num6 < count) {
                    values[num6] = reader.readShort();
                    num6++;
                }
            } else {
                values = new short[count / 2];
                int num7 = 0;
                while (num7 < (count / 2)) {
                    values[num7] = reader.readShort();
                    reader.readShort();
                    num7++;
                }
            }
        }
        // With flag 0x80 set, the point moves left by the measured text width minus the rectangle
        // width. For example, text 50 wide in a 30-wide rectangle moves x back by 20.
        if ((flags & 0x80) != 0) {
            text = resolveFontName(text);
            SizeF size = getGraphicsState().measureString(text).copy();
            point.setX(point.getX() - (size.getWidth() - floatRectangle.getWidth()));
        }
        this.target.drawTextArray(point.copy(), text, values);
    }

    /**
     * Bytes are decoded with the current font's charset unless the charset code is 2 or the face
     * name is a symbol font. In those two cases each byte is passed on its own through
     * encodeSymbolChar.
     */
    private String readString(int length) {
        byte[] bytes = reader.readBytes(length);
        if ((getGraphicsState().getFont().getCharSetCode() != 2) && !SymbolFontHelper.isSymbolFont(getGraphicsState().getFont().getFaceName())) {
            return getGraphicsState().getFont().getCharset().decode(bytes);
        }
        ManagedStringBuilder builder = new ManagedStringBuilder();
        for (byte b : bytes) {
            builder.appendChar(SymbolFontHelper.encodeSymbolChar((char) ((b & 255) & 0xFF)));
        }
        return builder.toString();
    }

    /**
     * Reads a colour and then a point, and asks the target to draw that colour at the point.
     */
    private void setTextMatrix() {
        Color2 color = reader.readColor();
        PointF point = reader.readPoint().copy();
        target.drawColorAt(point.copy(), color);
    }

    private void strokePath() {
        this.target.strokePolyline(reader.readShortPoints());
    }

    private void fillPath() {
        this.target.fillPolygon(reader.readShortPoints());
    }

    private void fillPathEvenOdd() {
        this.target.fillPolyPolygon(reader.readShortPointArrays());
    }

    /**
     * The record stores the second point before the first and the rectangle last. The target
     * receives them in the reverse order: rectangle, then p2, then p1. The chord and pie handlers
     * below use the same layout.
     */
    private void setColorOperands() {
        PointF p1 = reader.readPoint().copy();
        PointF p2 = reader.readPoint().copy();
        FloatRectangle rect = reader.readReversedRectangle().copy();
        this.target.drawArc(rect.copy(), p2.copy(), p1.copy());
    }

    private void setFillColorSpace() {
        this.target.fillRectangle(reader.readReversedRectangle().copy());
    }

    private void setStrokeColorOperands() {
        PointF p1 = reader.readPoint().copy();
        PointF p2 = reader.readPoint().copy();
        FloatRectangle rect = reader.readReversedRectangle().copy();
        this.target.drawChord(rect.copy(), p2.copy(), p1.copy());
    }

    private void setFillColorOperands() {
        PointF p1 = reader.readPoint().copy();
        PointF p2 = reader.readPoint().copy();
        FloatRectangle rect = reader.readReversedRectangle().copy();
        this.target.drawPie(rect.copy(), p2.copy(), p1.copy());
    }

    private void setLineWidth() {
        SizeF size = reader.readSize().copy();
        FloatRectangle rect = reader.readReversedRectangle().copy();
        this.target.drawRoundRect(rect.copy(), size.copy());
    }

    /**
     * The header size counts these three shorts (6 bytes) plus the two rectangles read next (16
     * bytes), so what is left of paramSize is the length of the image data.
     */
    private void readTextOperands(int paramSize) {
        reader.readUnsignedShort();
        reader.readUnsignedShort();
        reader.readUnsignedShort();
        int headerSize = 22;
        readImageOperands(paramSize - headerSize);
    }

    /**
     * The same scheme with two skipped shorts gives 4 + 16 = 20 header bytes.
     */
    private void readPathOperands(int paramSize) {
        reader.readUnsignedShort();
        reader.readUnsignedShort();
        int headerSize = 20;
        readImageOperands(paramSize - headerSize);
    }

    private void readImageOperands(int i) {
        FloatRectangle destination = reader.readRectangleObject().copy();
        FloatRectangle source = reader.readRectangleObject().copy();
        drawInlineImage(i, destination.copy(), source.copy());
    }

    /**
     * A length of zero or less means the record carries no image bytes, so nothing is drawn.
     */
    private void drawInlineImage(int length, FloatRectangle destination, FloatRectangle source) {
        if (length > 0) {
            byte[] bytes = ImageHeaderReader.toBmpBytes(reader, length);
            this.target.drawImage(destination.copy(), source.copy(), bytes);
        }
    }

    // The record layout is told apart by its size: an image with a header, or a raster operation on a rectangle.
    private void readColorOperator(int paramSize) {
        // The header here is the int, the two shorts and one rectangle: 4 + 4 + 8 = 16 bytes.
        int headerSize = 16;
        if (isOperatorLength(paramSize, 2368)) {
            reader.readInt();
            // The first short read becomes the destination y and the second the destination x,
            // while width and height come from the rectangle.
            float first = reader.readUnsignedShort() & 0xFFFF;
            float second = reader.readUnsignedShort() & 0xFFFF;
            FloatRectangle rect = reader.readRectangleObject().copy();
            drawInlineImage(paramSize - headerSize, new FloatRectangle(second, first, rect.getWidth(), rect.getHeight()).copy(), rect.copy());
        } else {
            // Only one raster-operation value intersects the clip with the rectangle. Any other
            // value is read and ignored.
            int opcode = reader.readInt();
            reader.readUnsignedShort();
            reader.readUnsignedShort();
            reader.readUnsignedShort();
            FloatRectangle rect = reader.readRectangleObject().copy();
            switch (opcode) {
                case 0xF00021:
                    target.intersectClip(rect.copy());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads two shorts only to step over them.
     */
    private void skipPair() {
        reader.readShort();
        reader.readUnsignedShort();
    }

    /**
     * The leading int is discarded, and the rectangle that follows is intersected with the clip.
     */
    private void setStrokeColor() {
        reader.readInt();
        FloatRectangle rect = reader.readRectangleObject().copy();
        target.intersectClip(rect.copy());
    }

    /**
     * TypeHelper.castTo yields null when the entry is not a RegionRecord. In that case, the view
     * bounds become a new canvas.
     */
    private void setFontFromResources() {
        int objectIndex = reader.readUnsignedShort() & 0xFFFF;
        RegionRecord region = TypeHelper.castTo(getObjectTable().getObject(objectIndex), RegionRecord.class);
        if (region == null) {
            getGraphicsState().addCanvas(new Canvas(getViewBounds().copy()));
        } else {
            GenericList rects = region.getRectangles();
            // The first rectangle becomes a canvas and the rest are queued as pending rectangles.
            // A region with no rectangles changes nothing.
            if (rects.size() > 0) {
                getGraphicsState().addCanvas(new Canvas(((FloatRectangle) rects.get_Item(0)).copy()));
                for (int i = 1; i < rects.size(); i++) {
                    getGraphicsState().getPendingRectangles().add(((FloatRectangle) rects.get_Item(i)).copy());
                }
            }
        }
    }

    /**
     * For opcode 2368, the right side is 2368 >> 8 = 9, plus 3, which gives 12. The left side
     * turns paramSize back into a word count, so a paramSize of 18 (or 19, after integer division)
     * yields false and the raster-operation branch is taken. Any other size selects the image
     * branch.
     */
    private static boolean isOperatorLength(int paramSize, int opcode) {
        return ((((paramSize + 6) / 2) != ((opcode >> 8) + 3)));
    }
}
