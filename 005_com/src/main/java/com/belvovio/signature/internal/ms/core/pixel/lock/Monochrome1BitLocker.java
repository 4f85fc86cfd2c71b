/*
 * Locks into a buffer of one bit per pixel. When formats match and lockX is a multiple of 8, whole
 * bytes of the packed rows are copied. For other starting columns, each pixel's sample is read and
 * packed through the bit buffer one pixel at a time. For other source formats, rgbToPixel
 * thresholds each color to 0 or 1.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.BitPixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.callbacks.PixelVisitor;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

/**
 * Thresholding is done on the average of the color channels
 */
public class Monochrome1BitLocker extends AbstractPixelLocker {
    private final double redWeight = 0.212655;
    private final double greenWeight = 0.715158;
    private final double blueWeight = 0.072187;

    public Monochrome1BitLocker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstBuffer) {
        // Only a byte-aligned left edge lets each source byte map onto one buffer byte. A start of
        // lockX 3, for example, would split bytes and needs the per-pixel path.
        if (lockX % 8 == 0 ) {
            copyBitRows(dstBuffer, lockX, lockY, lockWidth, lockHeight);
        } else {
            final WritableRaster srcRaster = getSrcImageRaster();
            createPixelIterator(dstBuffer).forEachPixel(new PixelVisitor() {
                @Override
                public void visit(int dstX, int dstY, int srcX, int srcY, PixelBuffer pixelBuffer) {
                    //get grayscale value from the image
                    int val = srcRaster.getSample(srcX, srcY, 0);
                    packPixel(val, pixelBuffer);
                }
            });
        }
    }
    private void copyBitRows(byte[] dstBuffer, int bounds_x, int bounds_y, int bounds_width, int bounds_height) {
        byte[] imageData = ((DataBufferByte)getSrcImageDataBuffer()).getData();
        // Image rows hold eight pixels per byte, rounded up. For example, a width of 20 gives 3
        // bytes per row.
        int imageDataStride = (int) Math.ceil(getSrcImage().getWidth() / 8f);
        int dstBufferStride = (int) Math.ceil(bounds_width / 8f);

        // Counts the pixels in a partial last byte. For example, a lock width of 13 gives 5.
        int remainingBits = bounds_width % 8;
        // bounds_x is a multiple of 8 on this path, so the division lands exactly on its byte.
        int sourceIndex = bounds_x / 8 + bounds_y * imageDataStride;
        int destIndex = 0;
        for(int i=0; i < bounds_height; i++){
            if (remainingBits == 0) {
                System.arraycopy(imageData, sourceIndex, dstBuffer, destIndex, dstBufferStride);
            } else {
                //copy all full bytes
                System.arraycopy(imageData, sourceIndex, dstBuffer, destIndex, dstBufferStride - 1);
                //unused remaining bits of the last byte should be 0
                dstBuffer[destIndex + dstBufferStride - 1] = (byte) (imageData[sourceIndex + dstBufferStride - 1]  & ((255 << (8 - remainingBits)) & 255));

            }
            sourceIndex += imageDataStride;
            // Each buffer row is dstBufferStride bytes plus lockedBufferTail bytes of padding.
            destIndex += (lockedBufferTail + dstBufferStride);
        }
    }
    @Override
    protected PixelBuffer createPixelBuffer(byte[] byteBuffer) {
        // Replaces the default buffer with a bit-packing one. lockWidth and lockedBufferTail are
        // passed in to describe each row's layout.
        return new BitPixelBuffer(lockWidth, lockedBufferTail, byteBuffer);
    }

    @Override
    protected void packPixel(int dstPixel, PixelBuffer dstBuffer) {
        // The value is cast to a byte unchanged; the bit buffer decides how it is stored.
        dstBuffer.packNextPixel((byte)dstPixel);
    }

    @Override
    protected int rgbToPixel(int rgb) {
        // A gray level above 127 maps to 1. For example, (200, 100, 90) averages 130, which gives
        // 1.
        return (toGrayLevel(rgb) > 127) ? 1 : 0;
    }

    private float toGrayLevel(int rgb) {
        int red = (rgb >> 16) & 255;
        int green = (rgb >> 8) & 255;
        int blue =  rgb & 255;
        // An unweighted mean of red, green and blue; alpha is ignored.
        return  ((float)red + blue + green) / 3F;
    }
}
