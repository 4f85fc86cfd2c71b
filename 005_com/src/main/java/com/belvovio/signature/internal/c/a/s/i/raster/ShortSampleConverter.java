/*
 * Provides a pixel writer that reads one value from a raster cursor, truncates it to a signed
 * 16-bit short and emits it as two bytes, low byte first. Subclasses supply transformPixel.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

public abstract class ShortSampleConverter extends AbstractRowReader {
   protected ShortSampleConverter(com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap rasterBitmap, ImageInfo imageInfo) {
      super(rasterBitmap, imageInfo);
   }

   @Override
   protected PixelScanner.PixelVisitor createPixelWriter() {
      return new PixelScanner.PixelVisitor() {
         @Override
         public void visit(RasterCursor input, ByteCursor output) {
            // Casting to short keeps the low 16 bits with sign extension, so 0x12345 becomes
            // 0x2345 and 0xFFFF becomes -1. The byte masks in writePixel still emit FF FF for -1,
            // so the sign has no effect on the output.
            short sample = (short)input.read();
            ShortSampleConverter.this.writePixel(sample, output);
         }
      };
   }

   // Writes the 16-bit sample in little-endian order.
   @Override
   protected void writePixel(int pixel, ByteCursor output) {
      output.put((byte)(pixel >> 0 & 255));
      output.put((byte)(pixel >> 8 & 255));
   }

   @Override
   protected abstract int transformPixel(int pixel);
}
