/*
 * Copies a previously locked RasterBuffer back into the bitmap's image. unlockBits validates the
 * buffer first. It then copies only when the lock mode includes writing or the formats match.
 * Matching formats go to the subclass's direct copy; other formats are decoded pixel by pixel
 * through unpackPixel and convertPixelToColor and stored through the image's color model.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.LockBitsBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.callbacks.PixelVisitor;
import com.belvovio.signature.internal.c.a.ms.convert.AccessViolationException;
import com.belvovio.signature.internal.shared.port.ms.system.ArgumentException;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

public abstract class AbstractLockBitsUnlocker extends LockBitsBase implements
        BitmapUnlockable {
    /**
     * The buffer handed out by the matching lock. Its data must be a byte array, because
     * getLockedBytes casts it to one.
     */
    protected RasterBuffer lockedData;

    protected AbstractLockBitsUnlocker(Bitmap bitmap, PixelFormatBase dstPixelFormat, RasterBuffer lockedData){
        super(bitmap, dstPixelFormat);
        this.lockedData = lockedData;
    }

    @Override
    public void unlockBits() {
        // Validation runs before the copy-back check, so a disallowed buffer throws even when
        // nothing would be written.
        validateWriteBounds(lockedData);
        if (!shouldCopyBack()) {
            return;
        }
        if (getSrcImagePixelFormat() == getLockBufferPixelFormat()) {
            unlockWhenPixelFormatIsSame();
        } else {
            unlockWhenPixelFormatIsDifferent();
        }

    }
    /**
     * Called when destination and source image formats are the same
     */
    protected abstract void unlockWhenPixelFormatIsSame();

    protected void unlockWhenPixelFormatIsDifferent(){
        final BufferedImage dstImage = getSrcImage();
        final WritableRaster srcRaster = getSrcImageRaster();
        final ColorModel colorModel = dstImage.getColorModel();
        // One element holder, reused by getDataElements for every pixel, so no allocation happens
        // per pixel.
        final Object rasterElem = createDataBufferData(srcRaster);

        createPixelIterator(getLockedBytes()).forEachPixel(new PixelVisitor() {

            @Override
            public void visit(int dstX, int dstY, int srcX, int srcY, PixelBuffer srcBuffer) {
                // srcX and srcY are image coordinates, so each decoded pixel is written at its own
                // place inside the locked rectangle.
                int dstPixel = unpackPixel(srcBuffer);
                int argb = convertPixelToColor(dstPixel);
                //set color to the image
                srcRaster.setDataElements(srcX, srcY, colorModel.getDataElements(argb, rasterElem));
            }
        });
    }

    /**
     * The default reads one unit per pixel. Subclasses whose pixels span several bytes override
     * this to combine the bytes.
     */
    protected int unpackPixel(PixelBuffer srcBuffer) {
        return srcBuffer.unpackNextPixel();
    }

    protected abstract int convertPixelToColor(int pixel);

    protected byte[] getLockedBytes() {
        // Unwraps the locked buffer down to its backing array. Writes to this array are what get
        // copied back.
        return (byte[])lockedData.getDataPointer().getBuffer().getData();
    }

    private void validateWriteBounds(RasterBuffer buffer) {
        if (hasWriteOnlyLockMode(getLockMode())) {
            // Under a write mode, a buffer taller than the bitmap fails. A buffer wider than the
            // bitmap also fails, unless the bitmap's pixel format is 197634.
            if ( (buffer.getWidth() > bitmap.getWidth() && bitmap.getPixelFormat() != 197634)
                    || buffer.getHeight() > bitmap.getHeight()) {
                throw new AccessViolationException();
            }
        }
        // With a write mode, buffer format 1052676 is accepted only when the source image already
        // has that same format.
        if (getLockBufferPixelFormat() == 1052676 &&
                getSrcImagePixelFormat() != getLockBufferPixelFormat() && hasWriteOnlyLockMode(getLockMode())) {
            throw new ArgumentException("Parameter 'format' is not valid");
        }
    }

    private boolean shouldCopyBack(){
        // Copies back when the mode includes writing, or when the formats match whatever the mode
        // is.
        return hasWriteOnlyLockMode(getLockMode()) || getSrcImagePixelFormat() == getLockBufferPixelFormat();
    }
}
