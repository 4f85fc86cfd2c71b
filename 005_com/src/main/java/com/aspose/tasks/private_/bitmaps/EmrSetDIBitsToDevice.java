/*
 * Holds one bitmap record of type 0x50 that carries a single image plus three int fields it stores
 * and writes back, and converts it between bytes and fields. parse reads 92 fixed payload bytes.
 * It then checks that the image header and bits lie inside the record and reads them into an
 * ImageData. write emits the same layout with recomputed offsets and appends the image. renderTo
 * draws the whole image at destPoint with frame's size, passing a fixed constant in the slot where
 * EmrStretchBlt passes its parsed rop.
 */
package com.aspose.tasks.private_.bitmaps;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.imaging.ImageData;
import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.rendering.RenderContext;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class EmrSetDIBitsToDevice extends Payload {
    Rectangle bounds;
    Point destPoint;
    Rectangle frame;
    AffineTransform transform;
    int startScan;
    int scanLines;
    int color;
    ImageData bitmap;

    @Override
    public int getType() {
        return 0x50;
    }

    @Override
    public int payloadSize() {
        return 23 * 4 + (bitmap != null ? bitmap.getSize() : 0);
    }

    @Override
    public void parse(byte[] data, int pos, int length) throws ParsingException, IOException {
        // offsets stored in the record are relative to the record start
        int o = pos - 8;
        // Payload end; image ranges must stay below this and the array length.
        int end = pos + length;
        this.bounds = BinaryIO.readRectangle(data, pos);
        pos += 4 * 4;

        this.destPoint = BinaryIO.readPoint(data, pos);
        pos += 8;

        Point pdest = BinaryIO.readPoint(data, pos);
        pos += 8;
        Dimension dim = BinaryIO.readDimension(data, pos);
        pos += 8;
        // frame's location is only stored and written back; renderTo uses its size with destPoint.
        this.frame = new Rectangle(pdest, dim);

        transform = BinaryIO.readTransform(data, pos);
        pos += 6 * 4;

        int bmiOffset = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBmi = BinaryIO.readInt(data, pos);
        pos += 4;
        int bitsOffset = BinaryIO.readInt(data, pos);
        pos += 4;

        int cbBits = BinaryIO.readInt(data, pos);
        pos += 4;
        this.startScan = BinaryIO.readInt(data, pos);
        pos += 4;
        this.scanLines = BinaryIO.readInt(data, pos);
        pos += 4;
        this.color = BinaryIO.readInt(data, pos);
        pos += 4;

        // Both ranges are checked before the ImageData is built; a zero offset with zero size
        // passes, as it spans nothing from the record start.
        checkRange(data, o, end, bmiOffset, cbBmi);
        checkRange(data, o, end, bitsOffset, cbBits);

        this.bitmap = new ImageData();
        bitmap.read(data, o + bmiOffset, cbBmi, o + bitsOffset, cbBits);
    }

    private static void checkRange(byte[] data, int start, int end, int off, int size)
            throws IOException {
        // Widened to long so an offset near Integer.MAX_VALUE cannot wrap to a negative sum.
        long from = (long) start + off;
        long limit = Math.min((long) data.length, (long) end);
        if (off < 0 || size < 0 || from < 0 || from + size > limit) {
            throw new IOException("Bitmap data outside of record: offset " + off + ", size " + size);
        }
    }

    @Override
    public int write(byte[] data, int pos) {
        int o = pos - 8;
        BinaryIO.write(data, pos, bounds);
        pos += 4 * 4;

        BinaryIO.write(data, pos, this.destPoint);
        pos += 8;
        BinaryIO.write(data, pos, frame.getLocation());
        pos += 8;
        BinaryIO.write(data, pos, frame.getSize());
        pos += 8;

        BinaryIO.write(data, pos, this.transform);
        pos += 24;

        int offBmi = 0;
        int cbBmi = 0;
        int offBits = 0;
        int cbBits = 0;

        if (bitmap != null) {
            // 25 * 4 = 100: 8 header bytes plus 92 fixed payload bytes; the bits follow the header
            // at offBmi + cbBmi.
            offBmi = 25 * 4;
            cbBmi = bitmap.getSize();
            offBits = offBmi + cbBmi;
            cbBits = bitmap.getBitsSize();
        }
        BinaryIO.write(data, pos, offBmi);
        pos += 4;
        BinaryIO.write(data, pos, cbBmi);
        pos += 4;
        BinaryIO.write(data, pos, offBits);
        pos += 4;
        BinaryIO.write(data, pos, cbBits);
        pos += 4;

        // These three follow the offset/size fields, in the order parse reads them.
        BinaryIO.write(data, pos, this.startScan);
        pos += 4;
        BinaryIO.write(data, pos, this.scanLines);
        pos += 4;
        BinaryIO.write(data, pos, this.color);
        pos += 4;

        if (bitmap != null) {
            pos = bitmap.write(data, pos);
        }

        return pos;
    }

    @Override
    protected void renderTo(RenderContext r, ProcessOptions options, int colors)
            throws ParsingException {
        // Draws into destPoint with frame's size, e.g. destPoint (5,5) and a 200x100 frame give
        // (5,5,200,100). The null is in the slot where EmrStretchBlt passes srcRect.
        r.drawImage(0x00CC0020, bitmap.getImage(),
                new Rectangle(destPoint, frame.getSize()), null);
    }
}
