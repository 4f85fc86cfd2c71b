/*
 * Reverses direct locking. When formats match, it writes the locked bytes back into the source
 * image's raster elements, using the same rectangle iteration as the locker. Here the subclass
 * copier reads from the pixel buffer and stores into the element buffer. Values returned by
 * unpackPixel are treated as colors already, so convertPixelToColor passes them through unchanged.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.ImageElementBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelCopyIterator;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;

public abstract class AbstractDirectUnlocker extends AbstractLockBitsUnlocker {

    protected AbstractDirectUnlocker(Bitmap bitmap, PixelFormatBase dstPixelFormat, RasterBuffer lockedData) {
        super(bitmap, dstPixelFormat, lockedData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        // This is the same kind of image-element view the locker reads from. Here the copier
        // writes into it, so the locked data lands back in the image.
        final ImageElementBuffer dstBuffer = new ImageElementBuffer(lockX, lockY,
                lockWidth, lockHeight, getSrcImage());
        final PixelBuffer pixelBuffer = createPixelBuffer(getLockedBytes());
        final PixelCopyIterator iterator = new PixelCopyIterator(lockX, lockY,
                lockWidth, lockHeight, dstBuffer, pixelBuffer);
        iterator.iterate(createPixelWriter());
    }

    protected abstract PixelCopyIterator.PixelCopier createPixelWriter();

    @Override
    protected int convertPixelToColor(int pixel) {
        // Identity mapping: on the different-format path, the unpacked pixel goes to the color
        // model as an ARGB value as it is.
        return pixel;
    }
}
