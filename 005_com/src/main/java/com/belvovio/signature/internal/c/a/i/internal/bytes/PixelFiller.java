package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * Fills a region with pixels.
 */
public interface PixelFiller {
   /**
    * Puts the pixels of the given area into the array.
    */
   void fillPixels(final Rectangle2 area, final int[] pixels);
}
