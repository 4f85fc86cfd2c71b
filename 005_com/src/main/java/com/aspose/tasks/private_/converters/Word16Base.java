/*
 * Encodes each image pixel as one 16-bit little-endian word: the operation reads a value from the
 * window, keeps its low 16 bits and writes them through writeWord.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;

public abstract class Word16Base extends EncodedRasterBase {
    protected Word16Base(Bitmap image, LockRegion region) {
        super(image, region);
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        return new PixelTransformer.PixelOperation() {
            @Override
            public void apply(PixelWindow source, PixelByteStream target) {
                short value = (short) source.readValue();
                writeWord(value, target);
            }
        };
    }

    @Override
    protected void writeWord(int value, PixelByteStream target) {
        // Low byte first: 0x1F3A is written as 0x3A then 0x1F.
        target.writeByte((byte) ((value >> 0) & 0xff));
        target.writeByte((byte) ((value >> 8) & 0xff));
    }

    /**
     * Re-declared abstract so each concrete subclass must supply its own mapColor.
     */
    @Override
    protected abstract int mapColor(int calculated);
}
