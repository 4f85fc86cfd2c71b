/*
 * A composer stage that rewrites matching pixels in place and then forwards the same array to the
 * next composer. It reports the next stage's size measure as its own.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.raster.core.internal.metrics.SizeProvider;
import com.belvovio.signature.internal.imaging.raster.core.internal.types.TypeHelper;

public class ColorReplacementFilter implements Composer, SizeProvider {
   private final int sourceColor;
   private final int replacementColor;
   /**
    * Receives every region after replacement; it must be non-null, or compose and measure fail.
    */
   private final Composer next;

   public ColorReplacementFilter(final int sourceColor, final int replacementColor, final Composer next) {
      this.sourceColor = sourceColor;
      this.replacementColor = replacementColor;
      this.next = next;
   }

   @Override
   public void compose(final Rectangle2 area, final int[] pixels, final Point2 start, final Point2 end) {
      // Pixels of the source color and zero pixels get the replacement color.
      for(int index = 0; index < pixels.length; ++index) {
         if (pixels[index] == this.sourceColor || pixels[index] == 0) {
            pixels[index] = this.replacementColor;
         }
      }

      // The next stage gets the already modified array, so the caller's buffer also holds the
      // replaced colors.
      this.next.compose(area.copy(), pixels, start, end);
   }

   /**
    * Returns the next stage's measure when that stage is a SizeProvider, and 0 otherwise; this
    * filter adds nothing of its own.
    */
   @Override
   public long measure(final long value) {
      long size = 0L;
      SizeProvider provider = TypeHelper.castTo(this.next, SizeProvider.class);
      if (provider != null) {
         size += provider.measure(value);
      }

      return size;
   }
}
