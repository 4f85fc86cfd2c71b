/*
 * Packs pixels into a lock buffer as two bytes each, low byte first. On the same-format path, the
 * writer takes each source element as a short and packs it unchanged. On the different-format
 * path, a subclass's rgbToPixel produces the 16-bit value that packPixel splits.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.ImageElementBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelCopyIterator;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;

public abstract class Abstract16BitLocker extends AbstractDirectLocker {

    protected Abstract16BitLocker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    @Override
    protected PixelCopyIterator.PixelCopier createPixelWriter() {
        return new PixelCopyIterator.PixelCopier() {
            @Override
            public void copy(ImageElementBuffer src, PixelBuffer dst) {
                // The cast keeps only the low 16 bits of the element. packPixel then writes those
                // 16 bits as two bytes.
                short val = (short)src.getNextElem();
                packPixel(val, dst);
            }
        };
    }

    @Override
    protected void packPixel(int dstPixel, PixelBuffer dstBuffer) {
        // Little-endian order: a value of 0x7C1F is written as 0x1F, then 0x7C. Any bits above bit
        // 15 are dropped.
        dstBuffer.packNextPixel((byte)(dstPixel >> 0 & 255));
        dstBuffer.packNextPixel((byte)(dstPixel >> 8 & 255));
    }

    @Override
    protected abstract int rgbToPixel(int rgb);
}
