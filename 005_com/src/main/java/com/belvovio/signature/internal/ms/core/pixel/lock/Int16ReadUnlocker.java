/*
 * Writes back lock buffers holding one 16-bit value per pixel when formats match. The copier reads
 * two bytes per pixel, combines them low byte first, and stores the result as one image element.
 * The overridden unpackPixel also serves the different-format path in AbstractLockBitsUnlocker, so
 * both paths read pixels the same way.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.ImageElementBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelCopyIterator;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;

abstract class Int16ReadUnlocker extends AbstractDirectUnlocker {

    protected Int16ReadUnlocker(Bitmap bitmap, PixelFormatBase pixelFormat, RasterBuffer lockedData) {
        super(bitmap, pixelFormat, lockedData);
    }

    @Override
    protected PixelCopyIterator.PixelCopier createPixelWriter() {
        return new PixelCopyIterator.PixelCopier() {
            @Override
            public void copy(ImageElementBuffer srcBuffer, PixelBuffer dstBuffer) {
                int val = unpackPixel(dstBuffer);
                srcBuffer.setNextElem(val);
            }
        };
    }

    @Override
    protected int unpackPixel(PixelBuffer srcBuffer) {
        byte low = srcBuffer.unpackNextPixel();
        byte high = srcBuffer.unpackNextPixel();
        // The mask stops sign extension. For example, low byte 0xFF (which is −1) and high byte
        // 0x01 give 0x01FF, which is 511.
        return (((((int)high) & 255) << 8)  | (((int)low) & 255));
    }
}
