/*
 * Holds one bitmap record of type 0x4F that places a source image, with a mask, using three
 * points, and converts it between bytes and fields. parse reads 132 fixed payload bytes, including
 * the three points and a source frame. It then validates and reads the source and mask blocks at
 * offsets counted from the record start. Last, it derives posA by pushing three frame corners
 * through transA. write emits the fields in the same order, lays the source blocks after the fixed
 * part and the mask after them, and appends both images; renderTo draws the source image from
 * points and posA.
 */
package com.aspose.tasks.private_.bitmaps;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.imaging.ImageData;
import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.rendering.RenderContext;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.IOException;

public final class EmrPlgBlt extends Payload {
    int usage;
    /**
     * Three slots, each read and written as 8 bytes by the loops in parse and write.
     */
    Point[] points = new Point[3];
    Rectangle frame;
    /**
     * Derived in parse from frame and transA; it has no bytes of its own, and write does not use
     * it.
     */
    Point2D[] posA;
    AffineTransform transA;
    Color bkColor;
    int bkMode;
    Rectangle bitmap;
    Point maskOrigin;
    ImageData bmi;
    ImageData bmmask;

    @Override
    public int getType() {
        return 0x4F;
    }

    @Override
    public int payloadSize() {
        return 33 * 4 + (bmi != null ? bmi.getSize() : 0)
                + (bmmask != null ? bmmask.getSize() : 0);
    }

    @Override
    public void parse(byte[] data, int pos, int length) throws ParsingException, IOException {
        // offsets stored in the record are relative to the record start
        int o = pos - 8;
        int end = pos + length;
        this.bitmap = BinaryIO.readRectangle(data, pos);
        pos += 16;

        for (int i = 0; i < points.length; i++, pos += 8)
            points[i] = BinaryIO.readPoint(data, pos);

        Point pdest = BinaryIO.readPoint(data, pos);
        pos += 8;
        Dimension dim = BinaryIO.readDimension(data, pos);
        pos += 8;
        this.frame = new Rectangle(pdest, dim);
        this.transA = BinaryIO.readTransform(data, pos);
        pos += 6 * 4;

        this.bkColor = BinaryIO.readColor(data, pos);
        pos += 4;
        this.bkMode = BinaryIO.readInt(data, pos);
        pos += 4;
        int bmiOffset = BinaryIO.readInt(data, pos);
        pos += 4;

        int cbBmi = BinaryIO.readInt(data, pos);
        pos += 4;

        int bitsOffset = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBits = BinaryIO.readInt(data, pos);
        pos += 4;

        this.maskOrigin = BinaryIO.readPoint(data, pos);
        pos += 8;
        this.usage = BinaryIO.readInt(data, pos);
        pos += 4;

        int offBmmask = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBmmask = BinaryIO.readInt(data, pos);
        pos += 4;
        int offBmmaskBits = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBmmaskBits = BinaryIO.readInt(data, pos);
        pos += 4;

        // Every range is checked before any ImageData is built, so one bad mask range stops
        // parsing before the source image is read.
        checkRange(data, o, end, bmiOffset, cbBmi);
        checkRange(data, o, end, bitsOffset, cbBits);
        checkRange(data, o, end, offBmmask, cbBmmask);
        checkRange(data, o, end, offBmmaskBits, cbBmmaskBits);

        bmi = new ImageData();
        bmi.read(data, o + bmiOffset, cbBmi, o + bitsOffset, cbBits);

        bmmask = new ImageData();
        bmmask.read(data, o + offBmmask, cbBmmask, o + offBmmaskBits, cbBmmaskBits);

        // corners of the source frame, mapped through the record's transform
        posA = new Point2D[] { new Point2D.Float(frame.x, frame.y),
                new Point2D.Float(frame.x + frame.width, frame.y),
                new Point2D.Float(frame.x, frame.y + frame.height) };

        // Source and destination are the same array, so each Point2D.Float is overwritten in place
        // with float coordinates. Example: frame (10,20,100,50) gives corners (10,20), (110,20)
        // and (10,70); a transform that shifts by 5 in x yields (15,20), (115,20) and (15,70).
        transA.transform(posA, 0, posA, 0, 3);
    }

    private static void checkRange(byte[] data, int start, int end, int off, int size)
            throws IOException {
        // Long arithmetic keeps start + off from wrapping; e.g. start 50 with off
        // Integer.MAX_VALUE stays a large positive sum and is rejected by the limit test.
        long from = (long) start + off;
        long limit = Math.min((long) data.length, (long) end);
        if (off < 0 || size < 0 || from < 0 || from + size > limit) {
            throw new IOException("Bitmap data outside of record: offset " + off + ", size " + size);
        }
    }

    @Override
    public int write(byte[] data, int pos) {
        int o = pos - 8;
        BinaryIO.write(data, pos, this.bitmap);
        pos += 4 * 4;
        for (int i = 0; i < points.length; i++, pos += 8)
            BinaryIO.write(data, pos, points[i]);

        BinaryIO.write(data, pos, frame.getLocation());
        pos += 2 * 4;
        BinaryIO.write(data, pos, frame.getSize());
        pos += 2 * 4;

        BinaryIO.write(data, pos, transA);
        pos += 6 * 4;

        BinaryIO.write(data, pos, bkColor);
        pos += 4;
        BinaryIO.write(data, pos, bkMode);
        pos += 4;

        int offBmi = 0;
        int cbBmi = 0;
        int offBits = 0;
        int cbBits = 0;
        if (bmi != null) {
            // 35 * 4 = 140: 8 header bytes plus 132 fixed payload bytes, so the source header
            // follows the fixed fields directly.
            offBmi = 35 * 4;
            cbBmi = bmi.getSize();
            offBits = offBmi + cbBmi;
            cbBits = bmi.getBitsSize();
        }
        int offMask = 0;
        int cbMask = 0;
        int offMaskBits = 0;
        int cbMaskBits = 0;
        if (bmmask != null) {
            // the mask follows the source bitmap's header and bits
            offMask = 35 * 4 + cbBmi + cbBits;
            cbMask = bmmask.getSize();
            offMaskBits = offMask + cbMask;
            cbMaskBits = bmmask.getBitsSize();
        }
        // Each pair lands where parse reads it; the mask pairs come after maskOrigin and usage.
        BinaryIO.write(data, pos, offBmi);
        pos += 4;
        BinaryIO.write(data, pos, cbBmi);
        pos += 4;
        BinaryIO.write(data, pos, offBits);
        pos += 4;
        BinaryIO.write(data, pos, cbBits);
        pos += 4;

        BinaryIO.write(data, pos, maskOrigin);
        pos += 2 * 4;

        BinaryIO.write(data, pos, usage);
        pos += 4;

        BinaryIO.write(data, pos, offMask);
        pos += 4;
        BinaryIO.write(data, pos, cbMask);
        pos += 4;
        BinaryIO.write(data, pos, offMaskBits);
        pos += 4;
        BinaryIO.write(data, pos, cbMaskBits);
        pos += 4;

        // Source then mask, matching the offsets just written.
        if (bmi != null) {
            pos = bmi.write(data, pos);
        }
        if (bmmask != null) {
            pos = bmmask.write(data, pos);
        }
        return pos;
    }

    @Override
    protected void renderTo(RenderContext r, ProcessOptions options, int colors)
            throws ParsingException {
        // Relies on parse, since bmi and posA are assigned there in this class.
        r.drawImage(bmi.getImage(), points, posA);
    }

}
