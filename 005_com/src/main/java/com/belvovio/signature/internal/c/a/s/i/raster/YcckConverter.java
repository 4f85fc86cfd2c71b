/*
 * Converts a block of a four-byte-per-pixel image buffer into the target array through the image's
 * own YcckColorSpace. The constructor takes that color space from the bitmap's color model.
 * copyRows is the only working path, and it either converts the whole buffer in one call or
 * converts row by row with byte offsets. The pixel-writer, row-conversion, per-pixel write and
 * transform methods all throw InvalidOperationException2.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import com.belvovio.signature.internal.colorspace.YcckColorSpace;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;

public class YcckConverter extends AbstractRowReader {
   private YcckColorSpace colorSpace;

   public YcckConverter(com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap rasterBitmap, ImageInfo imageInfo) {
      super(rasterBitmap, imageInfo);
      // The cast means construction fails with ClassCastException if the image's color space is
      // not a YcckColorSpace.
      this.colorSpace = (YcckColorSpace)rasterBitmap.getBufferedImage().getColorModel().getColorSpace();
   }

   @Override
   protected void copyRows(byte[] target) {
      byte[] source = ((DataBufferByte)this.getDataBuffer3()).getData();
      BufferedImage image = this.getBufferedImage();
      // Fast path for a block that covers the whole image with no padding. The whole buffer is
      // converted in one call at four bytes per pixel, so a 10×5 image's 200 bytes are handled as
      // 50 pixels.
      if (this.originX == 0 && this.originY == 0 && this.blockWidth == image.getWidth() && this.blockHeight == image.getHeight() && this.padding == 0) {
         this.colorSpace.convertYcckToCmyk(source, 0, target, 0, source.length / 4);
      } else {
         // Otherwise offsets are counted in bytes at four per pixel: a width of 100 and an origin
         // of (10, 2) give a stride of 400, an x offset of 40 and a starting offset of 840.
         int sourceStride = image.getWidth() * 4;
         int rowBytes = this.blockWidth * 4;
         int xOffset = this.originX * 4;
         int sourceOffset = xOffset + sourceStride * this.originY;
         int targetOffset = 0;

         for (int row = 0; row < this.blockHeight; ++row) {
            this.colorSpace.convertYcckToCmyk(source, sourceOffset, target, targetOffset, rowBytes / 4);
            sourceOffset += sourceStride;
            // The target advances by the row's bytes plus padding, so padding is counted in bytes
            // and the padding between rows is left unwritten.
            targetOffset += this.padding + rowBytes;
         }

      }
   }

   /**
    * Every entry point other than copyRows throws, so callers must use this reader only through
    * copyRows.
    */
   @Override
   protected PixelScanner.PixelVisitor createPixelWriter() {
      throw new InvalidOperationException2("This method must not be called!");
   }

   @Override
   protected void convertRows(byte[] target) {
      throw new InvalidOperationException2("Ycck locker can process only YCCK image");
   }

   @Override
   protected void writePixel(int pixel, ByteCursor output) {
      throw new InvalidOperationException2("Ycck locker can process only YCCK image");
   }

   @Override
   protected int transformPixel(int pixel) {
      throw new InvalidOperationException2("Ycck locker can process only YCCK image");
   }
}
