/*
 * Holds one bitmap record of type 0x51 that draws one image from srcRect into destRect with a rop
 * value, and converts it between bytes and fields. parse reads 72 fixed payload bytes, where the
 * destination is split: its origin comes first and its size comes last. It then validates and
 * reads the image header and bits, whose offsets count from the record start. write repeats that
 * layout with recomputed image offsets and appends the image.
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
import java.io.IOException;

public final class EmrStretchDIBits extends Payload {
    Rectangle bounds;
    Rectangle destRect;
    Rectangle srcRect;
    int rop;
    ImageData bmi;

    /**
     * Read and written back unchanged; unlike the image offsets, write does not recompute it.
     */
    int dataOffset;

    @Override
    public int getType() {
        return 0x51;
    }

    @Override
    public int payloadSize() {
        return 18 * 4 + (bmi != null ? bmi.getSize() : 0);
    }

    @Override
    public void parse(byte[] data, int pos, int length) throws ParsingException, IOException {
        // offsets stored in the record are relative to the record start
        int o = pos - 8;
        // Payload end used to bound both image ranges.
        int end = pos + length;
        this.bounds = BinaryIO.readRectangle(data, pos);
        pos += 4 * 4;

        Point pdest = BinaryIO.readPoint(data, pos);
        pos += 8;

        Point s = BinaryIO.readPoint(data, pos);
        pos += 8;
        Dimension d = BinaryIO.readDimension(data, pos);
        pos += 8;
        this.srcRect = new Rectangle(s, d);

        int bmiOffset = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBmi = BinaryIO.readInt(data, pos);
        pos += 4;
        int bitsOffset = BinaryIO.readInt(data, pos);
        pos += 4;
        int cbBits = BinaryIO.readInt(data, pos);
        pos += 4;
        this.dataOffset = BinaryIO.readInt(data, pos);
        pos += 4;

        this.rop = BinaryIO.readInt(data, pos);
        pos += 4;

        Dimension pdim = BinaryIO.readDimension(data, pos);
        pos += 8;

        // Destination size is the last fixed field, so destRect is built only after it is read.
        this.destRect = new Rectangle(pdest, pdim);

        // Checked before the ImageData is created, so a bad range throws with no image read.
        checkRange(data, o, end, bmiOffset, cbBmi);
        checkRange(data, o, end, bitsOffset, cbBits);

        this.bmi = new ImageData();
        bmi.read(data, o + bmiOffset, cbBmi, o + bitsOffset, cbBits);
    }

    private static void checkRange(byte[] data, int start, int end, int off, int size)
            throws IOException {
        // Long sums avoid wrap; e.g. start 0, end 80, off 72 and size 8 pass, while size 9 throws.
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
        BinaryIO.write(data, pos, srcRect.getLocation());
        pos += 2 * 4;
        BinaryIO.write(data, pos, srcRect.getSize());
        pos += 2 * 4;

        int offBmi = 0;
        int cbBmi = 0;
        int offBits = 0;
        int cbBits = 0;

        if (bmi != null) {
            // 20 * 4 = 80: 8 header bytes plus 72 fixed payload bytes; a 40-byte header from
            // getHeaderSize puts the bits at 120.
            offBmi = 20 * 4;
            cbBmi = bmi.getHeaderSize();
            offBits = offBmi + cbBmi;
            cbBits = bmi.getBitsSize();
        }
        BinaryIO.write(data, pos, offBmi);
        pos += 4;
        BinaryIO.write(data, pos, cbBmi);
        pos += 4;
        BinaryIO.write(data, pos, offBits);
        pos += 4;
        BinaryIO.write(data, pos, cbBits);
        pos += 4;

        BinaryIO.write(data, pos, this.dataOffset);
        pos += 4;
        BinaryIO.write(data, pos, this.rop);
        pos += 4;
        BinaryIO.write(data, pos, this.destRect.getSize());
        pos += 8;

        if (bmi != null) {
            pos = bmi.write(data, pos);
        }
        return pos;
    }

    @Override
    protected void renderTo(RenderContext r, ProcessOptions options, int colors)
            throws ParsingException {
        // Draws from srcRect into destRect with the parsed rop; bmi comes from parse.
        r.drawImage(rop, bmi.getImage(), destRect, srcRect);
    }
}
