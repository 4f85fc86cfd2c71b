/*
 * An abstract operation that applies an int pixel array to a rectangular area of a raster image.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;

public abstract class PixelOperation {
   public abstract void applyPixels(final RasterImage3 image, final Rectangle2 area, final int[] pixels);
}
