package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.core.engine.imaging.bitmaps.Bitmap;

/** 
 Bitmap access.
 
 */
public class PixelAccess extends ImageProcessor {
    /** 
 Gets the pixel value from the given coordinates.
 
 @param x Pixel x coordinate.
 @param y Pixel y coordinate.
 @param b The source bitmap.
 @return The pixel value.
 
 */
    public static byte getPixel(int x, int y, Bitmap b) {
        // Out-of-range coordinates are clamped to the nearest edge, so x = -3 reads column 0 and y
        // = height + 5 reads the last row.
        if (x < 0) {
            x = 0;
        } else if (x >= b.getWidth()) {
            x = b.getWidth() - 1;
        }

        if (y < 0) {
            y = 0;
        } else if (y >= b.getHeight()) {
            y = b.getHeight() - 1;
        }

        return b.getData()[(y * b.getWidth()) + x];
    }

    /** 
 Sets the pixel value to the given coordinates.
 
 @param v The value to set.
 @param x Pixel x coordinate.
 @param y Pixel y coordinate.
 @param b The target bitmap.
 
 */
    public static void setPixel(byte v, int x, int y, Bitmap b) {
        // Out-of-range writes land on the nearest edge pixel instead of being dropped.
        if (x < 0) {
            x = 0;
        } else if (x >= b.getWidth()) {
            x = b.getWidth() - 1;
        }

        if (y < 0) {
            y = 0;
        } else if (y >= b.getHeight()) {
            y = b.getHeight() - 1;
        }

        b.getData()[(y * b.getWidth()) + x] = v;
    }
}
