/*
 * Fills a lock buffer straight from the source image's raster elements when the source and lock
 * formats match, with no color-model conversion. It walks the locked rectangle with a
 * PixelCopyIterator. Each subclass supplies the per-pixel copier, which decides how many elements
 * one pixel reads and how they are packed.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.ImageElementBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelCopyIterator;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;

public abstract class AbstractDirectLocker extends AbstractPixelLocker {

    protected AbstractDirectLocker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstBuffer) {
        // Reads the raw elements of the locked rectangle. createPixelBuffer wraps dstBuffer so
        // that writes follow the lock buffer's row layout.
        ImageElementBuffer srcBuffer = new ImageElementBuffer(lockX, lockY, lockWidth,
                        lockHeight, getSrcImage());
        PixelBuffer pixelBuffer = createPixelBuffer(dstBuffer);
        PixelCopyIterator iterator = new PixelCopyIterator(lockX, lockY, lockWidth,
                        lockHeight, srcBuffer, pixelBuffer);
        iterator.iterate(createPixelWriter());
    }

    /**
     * Created once per lockBits call. The iterator calls the returned copier once per pixel, so it
     * must consume exactly the elements that one pixel occupies.
     */
    protected abstract PixelCopyIterator.PixelCopier createPixelWriter();
}
