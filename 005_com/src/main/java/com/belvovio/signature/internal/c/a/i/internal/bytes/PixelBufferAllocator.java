/*
 * Allocates an int array of one entry per pixel for a rectangle, shrinking the rectangle until the
 * array can be created, and returns the kept bounds together with the array as a PixelBlock.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.drawing.internal.Marker;

public class PixelBufferAllocator {

    /**
     * A value of zero or less turns the pixel cap off, so only real allocation failures cause
     * shrinking.
     */
    private static int maxPixels;

    @Marker
    public static int getMaxPixels() {
        return maxPixels;
    }

    // Shrinks the height first, then the width, until the pixel buffer can be allocated.
    public static PixelBlock downscaleToFit(Rectangle2 origBounds) {
        int[] data = null;
        int scaler = 2;
        int width = origBounds.getWidth();
        int height = origBounds.getHeight();

        while (data == null)
            try {
                int size = width * height;
                // Going over the cap is thrown as OutOfMemoryError so it takes the same shrinking
                // path as a real failed allocation.
                if (getMaxPixels() > 0 && size > getMaxPixels())
                    throw new OutOfMemoryError();

                data = new int[size];
            } catch (OutOfMemoryError ex) {
                // The divisor doubles each round. Example: height 1000 becomes 500, 125, 15, then
                // 0, which is clamped to 1; scaler is reset to 1 and doubled to 2 below, so the
                // width is then divided by 2, then 4, and so on. At 1 by 1 the error is rethrown.
                if (height > 1) {
                    height /= scaler;
                    if (height <= 1) {
                        height = 1;
                        scaler = 1;
                    }
                } else if (width > 1) {
                    width /= scaler;
                    if (width < 1)
                        width = 1;
                } else
                    throw ex;
                scaler <<= 1;
            }
        // The location is kept and only the size shows the shrinking.
        Rectangle2 newBounds = new Rectangle2(origBounds.getLocation(), new Size(width, height));
        return new PixelBlock(newBounds, data);
    }
}
