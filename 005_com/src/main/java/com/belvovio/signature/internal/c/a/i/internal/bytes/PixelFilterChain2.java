/*
 * A composer that renders its raster image's pixels into a caller's buffer and then passes the
 * buffer down a chain. Each instance registers with RasterOps when it is built and unregisters on
 * disposal, and compose gets its dispatcher through that registration. compose accepts only a
 * region that spans exactly from its location to its right-bottom corner. It then prepares any
 * cached transform for the image, renders, and delegates to the first downstream composer that is
 * not itself a PixelFilterChain2.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.raster.core.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.imaging.raster.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.raster.core.internal.rendering.RasterOps;
import com.belvovio.signature.internal.imaging.raster.core.internal.transforms.CachedTransform;
import com.belvovio.signature.internal.imaging.raster.core.internal.types.TypeHelper;

public class PixelFilterChain2 extends DisposableBase implements Composer {
   private final Composer next;
   private final RasterImage3 image;

   public PixelFilterChain2(final RasterImage3 image, final Composer next) {
      this.next = next;
      this.image = image;
      // Registration comes last, so both fields are already set when this chain is registered
      // against the image.
      this.register();
   }

   @Override
   public void compose(Rectangle2 area, int[] pixels, Point2 start, Point2 end) {
      if (pixels == null) {
         throw new ArgumentNullException2("pixels");
      } else if (Point2.areNotEqual(start, area.getLocation())) {
         throw new ArgumentException2("start", "Start point should correspond to rectangle location. Other values currently not supported.");
      } else if (Point2.areNotEqual(end, new Point2(area.getRight(), area.getBottom()))) {
         throw new ArgumentException2("end", "End point should correspond to rectangle right bottom point. Other values currently not supported.");
      } else {
         // The buffer may be longer than needed; a 10 by 4 region requires at least 40 ints.
         int expectedLength = area.getWidth() * area.getHeight();
         if (pixels.length < expectedLength) {
            throw new ArgumentException2("pixels", StringHelper.join(new String[]{"The pixels array cannot have less values than specified rectangle. Expected at least ", NumberFormatter.format(expectedLength), " integer values."}));
         } else {
            // This is null when TransformCache refuses the caller or the image is a MemoryCache,
            // and render then receives null.
            CachedTransform transform = TransformCache.getCachedTransform(this.image);
            if (transform != null) {
               transform.prepare(area, pixels);
            }

            RasterOps.getDispatcher(this).render(this.image, area.copy(), pixels, this.image.getOwner(), transform);

            // Skip nested filter chains and hand the pixels to the first plain composer.
            Composer target;
            // Nested chains are skipped without rendering their own images, so only this chain's
            // image is drawn into the buffer.
            for(target = this.next; TypeHelper.isInstanceOf(target, PixelFilterChain2.class); target = ((PixelFilterChain2)TypeHelper.castTo(target, PixelFilterChain2.class)).next) {
            }

            target.compose(area, pixels, start, end);
         }
      }
   }

   @Override
   protected void releaseManagedResources() {
      // Unregistering before the base release pairs with the registration made in the constructor.
      RasterOps.unregister(this);
      super.releaseManagedResources();
   }

   private void register() {
      RasterOps.register(this, this.image);
   }
}
