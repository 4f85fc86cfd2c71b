/*
 * Base for lockers whose pixels hold 16 bits per color component. rgbToPixel returns the ARGB
 * color unchanged, leaving the widening of components to the packing code. to64Bytes widens one
 * 8-bit component with BufferedImageCopier and splits the result into two bytes.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.copy.BufferedImageCopier;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;

/**
 * 16-bit locker
 */
public abstract class AbstractWideLocker extends AbstractDirectLocker {

    protected AbstractWideLocker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    /**
     * Expands a color component to 16 bits and returns it as two bytes, low byte first.
     */
    protected byte[] to64Bytes(byte rgb){
        byte[] bytes = new byte[2];
        // Splits the widened value into a low and a high byte. For example, a result of 300 gives
        // bytes 44 and 1, and a result of 200 gives 200 and 0.
        int to64BitColorComponent = BufferedImageCopier.as64BitColorComponent(rgb);
        if (to64BitColorComponent > 255) {
            bytes[0] = (byte)((to64BitColorComponent >> 0) & 255);
            bytes[1] = (byte)((to64BitColorComponent >> 8) & 255);
        } else {
            bytes[0] = (byte)((to64BitColorComponent >> 0)  & 255);
            bytes[1] = (byte)(0);
        }
        return bytes;
    }

    @Override
    protected int rgbToPixel(int rgb) {
        // Identity mapping: the ARGB color is passed on unchanged.
        return rgb;
    }
}
