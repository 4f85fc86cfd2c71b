/*
 * Holds one bitmap record of type 0x4D that draws one image from a source rectangle to a
 * destination rectangle, and converts it between bytes and fields. parse reads 100 fixed payload
 * bytes, in which the source rectangle is split. Its origin comes before the transform, and its
 * size comes last, after the image offsets. parse then checks and reads the image block, whose
 * offsets count from the record start. write mirrors that split layout, and renderTo draws the
 * image with the parsed rop from srcRect into destRect.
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
import java.io.IOException;

public final class EmrStretchBlt extends Payload {
    Rectangle bounds;
    Rectangle destRect;
    int rop;
    Rectangle srcRect;
    AffineTransform transform;
    Color color;
    int mode;
    ImageData bitmap;

    @Override
    public int getType() {
        return 0x4D;
    }

    @Override
    public int payloadSize() {
        return 25 * 4 + (bitmap != null ? bitmap.getSize() : 0);
    }

    @Override
    public void parse(byte[] data, int pos, int length) throws ParsingException, IOException {
        // offsets stored in the record are relative to the record start
        int o = pos - 8;
        int end = pos + length;
        this.bounds = BinaryIO.readRectangle(data, pos);
        pos += 16;
        Point pdest = BinaryIO.readPoint(data, pos);
        pos += 8;
        Dimension dim = BinaryIO.readDimension(data, pos);
        pos += 8;

        // Destination origin and size sit next to each other here, unlike the source rectangle.
        this.destRect = new Rectangle(pdest, dim);
        this.rop = BinaryIO.readInt(data, pos);

        pos += 4;

        Point start = BinaryIO.readPoint(data, pos);
        pos += 8;

        this.transform = BinaryIO.readTransform(data, pos);
        pos += 24;

        this.color = BinaryIO.readColor(data, pos);
        pos += 4;
        this.mode = BinaryIO.readInt(data, pos);
        pos += 4;
        int bmiOffset = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBmi = BinaryIO.readInt(data, pos);
        pos += 4;
        int bitsOffset = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBits = BinaryIO.readInt(data, pos);
        pos += 4;

        Dimension pdim = BinaryIO.readDimension(data, pos);
        pos += 8;

        // Built only now because the source size is stored after the image offsets, while its
        // origin came before the transform.
        this.srcRect = new Rectangle(start, pdim);

        // Both ranges are validated before any image bytes are read.
        checkRange(data, o, end, bmiOffset, cbBmi);
        checkRange(data, o, end, bitsOffset, cbBits);

        this.bitmap = new ImageData();
        bitmap.read(data, o + bmiOffset, cbBmi, o + bitsOffset, cbBits);
    }

    private static void checkRange(byte[] data, int start, int end, int off, int size)
            throws IOException {
        // Long sums keep an oversized off from wrapping; e.g. start 100 and end 300 accept off 60
        // with size 140 but reject size 141.
        long from = (long) start + off;
        long limit = Math.min((long) data.length, (long) end);
        if (off < 0 || size < 0 || from < 0 || from + size > limit) {
            throw new IOException("Bitmap data outside of record: offset " + off + ", size " + size);
        }
    }

    @Override
    public int write(byte[] data, int pos) {
        int o = pos - 8;
        BinaryIO.write(data, pos, this.bounds);
        pos += 4 * 4;
        BinaryIO.write(data, pos, destRect.getLocation());
        pos += 2 * 4;
        BinaryIO.write(data, pos, destRect.getSize());
        pos += 2 * 4;
        BinaryIO.write(data, pos, rop);
        pos += 4;

        BinaryIO.write(data, pos, srcRect.getLocation());
        pos += 2 * 4;
        BinaryIO.write(data, pos, transform);
        pos += 6 * 4;
        BinaryIO.write(data, pos, color);
        pos += 4;
        BinaryIO.write(data, pos, mode);
        pos += 4;

        int offBmi = 0;
        int cbBmi = 0;
        int offBits = 0;
        int cbBits = 0;

        if (bitmap != null) {
            // 27 * 4 = 108: 8 header bytes plus 100 fixed payload bytes. cbBmi uses getHeaderSize,
            // so with a 40-byte header the bits start at 148.
            offBmi = 27 * 4;
            cbBmi = bitmap.getHeaderSize();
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

        // Source size goes last, after the offset/size fields, matching where parse reads it.
        BinaryIO.write(data, pos, this.srcRect.getSize());
        pos += 8;

        if (bitmap != null) {
            pos = bitmap.write(data, pos);
        }

        return pos;
    }

    @Override
    protected void renderTo(RenderContext r, ProcessOptions options, int colors)
            throws ParsingException {
        // Uses the parsed rop; bitmap is assigned in parse.
        r.drawImage(rop, bitmap.getImage(), destRect, srcRect);
    }
}
