/*
 * Produces a RasterBuffer holding a copy of the bitmap's locked rectangle in the requested lock
 * format. lockBits validates the rectangle, mode and format, then allocates stride × height bytes.
 * Unless the caller discards content, the buffer is filled in one of two ways. When formats match,
 * a subclass does a direct copy. Otherwise a generic path reads each pixel's ARGB through the
 * image's color model, converts it with rgbToPixel, and stores it with packPixel.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.LockBitsBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.callbacks.PixelVisitor;
import com.belvovio.signature.internal.shared.port.ms.system.ArgumentException;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

public abstract class AbstractPixelLocker extends LockBitsBase implements BitmapLockable {

    protected AbstractPixelLocker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    @Override
    public RasterBuffer lockBits(boolean discardContent) {
        validateLockInputArgs();
        // The size includes each row's padding. For example, a stride of 12 and a height of 5 give
        // 60 bytes.
        byte[] arr = new byte[lockedBufferStride * lockHeight];
        // When discardContent is true, the buffer stays all zero and no image data is read.
        if (!discardContent) {
            if (getSrcImagePixelFormat() == getLockBufferPixelFormat()) {
                convertToBytesWhenPixelFormatIsSame(arr);
            } else {
                convertToBytesWhenPixelFormatIsDifferent(arr);
            }
        }
        byte[] buf = arr;
        // Offset 0 means the buffer starts at the first byte of the first locked row.
        return new RasterBuffer(lockWidth, lockHeight,
                getLockBufferPixelFormat(), lockedBufferStride, 0, buf);
    }
    /**
     * Converts from image to byte array if the same format.
     *
     * @param dstBuffer - the destination byte array
     */
    protected abstract void convertToBytesWhenPixelFormatIsSame(byte[] dstBuffer);

    protected void convertToBytesWhenPixelFormatIsDifferent(byte[] dstBuffer) {
        final BufferedImage bufferedImage = getSrcImage();
        final ColorModel colorModel = bufferedImage.getColorModel();
        final WritableRaster raster = bufferedImage.getRaster();
        // One element holder, reused by getDataElements across all pixels.
        final Object dataBuffer = createDataBufferData(raster);

        createPixelIterator(dstBuffer).forEachPixel(new PixelVisitor() {
            @Override
            public void visit(int dstX, int dstY, int srcX, int srcY, PixelBuffer pixelBuffer) {
                //get color from the image
                Object rasterElem = raster.getDataElements(srcX, srcY, dataBuffer);
                // getRGB returns the color as non-premultiplied ARGB in the default RGB color
                // model, which is the input rgbToPixel takes.
                int rgb = colorModel.getRGB(rasterElem);
                //convert from ARGB to bitmap pixel format
                int dXDstPixel = rgbToPixel(rgb);
                //pack the pixel
                packPixel(dXDstPixel, pixelBuffer);
            }
        });
    }

    /**
     * Writes one pixel value into the buffer, advancing by however many units the lock format
     * needs per pixel.
     */
    protected abstract void packPixel(int pixel, PixelBuffer dstBuffer);
    /**
     * Maps a 32-bit ARGB color to the lock format's pixel value.
     */
    protected abstract int rgbToPixel(int rgb);

    protected void validateLockInputArgs() {
        // The rectangle must have a positive size and lie fully inside the bitmap. For example, x
        // 3 with width 8 on a 10-wide bitmap fails, because 3 + 8 = 11 > 10.
        if (lockX < 0 || lockY < 0 || lockWidth < 1 || lockHeight < 1
                || lockX + lockWidth > bitmap.getWidth() || lockY + lockHeight > bitmap.getHeight()) {
            throwInvalidFormat();
        }
        int bufferFormat = getLockBufferPixelFormat();

        // Under a read mode, buffer format 1052676 is refused unless the source image already has
        // that format.
        if (getSrcImagePixelFormat() != 1052676
                && bufferFormat == 1052676 && hasReadOnlyLockMode(getLockMode())) {
            throwInvalidFormat();
        }
        // Lock mode 4 is always rejected.
        if(getLockMode() == 4) {
            throwInvalidFormat();
        }
        //formats that are not allowed for the lock buffer
        if (bufferFormat == 131072
                || bufferFormat == 2097152
                || bufferFormat == 262144
                || bufferFormat == 0
                || bufferFormat == 1048576
                || bufferFormat == 65536
                || bufferFormat == 15
                || bufferFormat == 524288
        ) {
            throwInvalidFormat();
        }
    }

    /**
     * Every check in validateLockInputArgs throws this same message, so a caller cannot tell which
     * check failed.
     */
    private void throwInvalidFormat() {
        throw new ArgumentException("Parameter 'format' is not valid");
    }
}
