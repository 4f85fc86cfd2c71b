/*
 * Holds one bitmap record of type 0x4E that carries a source image and a mask image, and converts
 * it between its byte form and these fields. parse reads 120 fixed payload bytes, then checks and
 * reads two header-plus-bits blocks. Their offsets count from the record start, 8 bytes before the
 * payload. write emits the same fields in the same order and recomputes the four offset/size pairs
 * so the source blocks follow the fixed part and the mask follows them; it then appends both
 * images. payloadSize reports the 120 fixed bytes plus the sizes the two ImageData objects give.
 */
package com.aspose.tasks.private_.bitmaps;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.imaging.ImageData;
import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.payloads.Payload;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class EmrMaskBlt extends Payload {
    int usage;
    AffineTransform transA;
    Color bkColor;
    int bkMode;
    int rop;
    Rectangle destRect;
    Rectangle bitmap;
    Point srcPoint;
    Point maskOrigin;
    /**
     * Source image; when null, write puts zeros in its offset and size fields and appends no bytes
     * for it.
     */
    ImageData bmi;
    ImageData bmmask;

    @Override
    public int getType() {
        return 0x4E;
    }

    @Override
    public int payloadSize() {
        return 30 * 4 + (bmi != null ? bmi.getSize() : 0)
                + (bmmask != null ? bmmask.getSize() : 0);
    }

    @Override
    public void parse(byte[] data, int pos, int length) throws ParsingException, IOException {
        // offsets stored in the record are relative to the record start
        int o = pos - 8;
        // Payload end; checkRange caps each image range at this index as well as at the array
        // length.
        int end = pos + length;
        this.bitmap = BinaryIO.readRectangle(data, pos);
        pos += 16;
        Point pdest = BinaryIO.readPoint(data, pos);
        pos += 8;
        Dimension dim = BinaryIO.readDimension(data, pos);
        pos += 8;

        // Built from an 8-byte point and an 8-byte dimension; write splits it back into the same
        // two pieces.
        this.destRect = new Rectangle(pdest, dim);
        this.rop = BinaryIO.readInt(data, pos);
        pos += 4;

        this.srcPoint = BinaryIO.readPoint(data, pos);
        pos += 8;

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

        // All four ranges are checked before either ImageData is created, so a bad mask range
        // throws before the source is read; a zero offset with zero size passes.
        checkRange(data, o, end, bmiOffset, cbBmi);
        checkRange(data, o, end, bitsOffset, cbBits);
        checkRange(data, o, end, offBmmask, cbBmmask);
        checkRange(data, o, end, offBmmaskBits, cbBmmaskBits);

        bmi = new ImageData();
        bmi.read(data, o + bmiOffset, cbBmi, o + bitsOffset, cbBits);

        bmmask = new ImageData();
        bmmask.read(data, o + offBmmask, cbBmmask, o + offBmmaskBits,
                cbBmmaskBits);
    }

    private static void checkRange(byte[] data, int start, int end, int off, int size)
            throws IOException {
        // Sums in long so a huge off cannot wrap negative and slip past the checks. With start
        // 100, end 400 and a longer array, off 40 and size 200 reach 340 and pass, while size 300
        // reaches 440 and throws.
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
        BinaryIO.write(data, pos, destRect.getLocation());
        pos += 2 * 4;
        BinaryIO.write(data, pos, destRect.getSize());
        pos += 2 * 4;

        BinaryIO.write(data, pos, rop);
        pos += 4;
        BinaryIO.write(data, pos, srcPoint);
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
            // 32 * 4 = 128 is the 8 header bytes plus the 120 fixed payload bytes, so the source
            // header starts right after the fixed fields.
            offBmi = 32 * 4;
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
            offMask = 32 * 4 + cbBmi + cbBits;
            // Example: cbBmi 40 and cbBits 400 put the mask header at 568 and, with a 40-byte mask
            // header, its bits at 608.
            cbMask = bmmask.getSize();
            offMaskBits = offMask + cbMask;
            cbMaskBits = bmmask.getBitsSize();
        }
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

        // Blocks go out in the order the offsets assume, source then mask, and pos advances to the
        // position each write returns.
        if (this.bmi != null) {
            pos = bmi.write(data, pos);
        }
        if (this.bmmask != null) {
            pos = bmmask.write(data, pos);
        }
        return pos;

    }
}
