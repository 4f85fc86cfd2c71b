/*
 * Forwards each ImageDataSource operation unchanged to a wrapped RasterImage3. When the wrapper
 * owns that image, it disposes the image as part of its own disposal.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;

public class ColorSpaceWrapper extends DisposableBase implements ImageDataSource {
   private RasterImage3 colorSpace;
   /**
    * When true, disposing this wrapper also disposes colorSpace; when false, the image is left for
    * its other holders to dispose.
    */
   private boolean ownsColorSpace;

   public RasterImage3 getColorSpace() {
      return this.colorSpace;
   }

   /**
    * Every delegating method needs colorSpace to be set; a null field fails with
    * NullPointerException.
    */
   @Override
   public boolean isRawDataAvailable() {
      return this.colorSpace.isRawDataAvailable();
   }

   @Override
   public RawDataSettings createRawDataSettings() {
      return this.colorSpace.createRawDataSettings();
   }

   @Override
   public void renderRegionWithData(final Rectangle2 area, final RawDataSettings settings, final PixelWriter writer) {
      this.colorSpace.renderRegionWithData(area, settings, writer);
   }

   @Override
   public void renderRegion(Rectangle2 area, Composer composer) {
      this.colorSpace.renderRegion(area, composer);
   }

   @Override
   protected void releaseManagedResources() {
      // The owned image is disposed before the base class runs its own release steps.
      if (this.ownsColorSpace) {
         this.colorSpace.dispose();
      }

      super.releaseManagedResources();
   }
}
