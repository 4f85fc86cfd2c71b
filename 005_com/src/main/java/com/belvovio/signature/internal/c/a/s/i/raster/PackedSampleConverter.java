/*
 * Reads four 16-bit samples per pixel from a byte cursor, each stored low byte first, and writes
 * them to a raster cursor in a reordered sequence. It also supplies a helper that scales a sample
 * down to a byte range. Construction only hands its three arguments to the base class.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

public abstract class PackedSampleConverter extends TransformWriterBase {
   protected PackedSampleConverter(RasterBitmap rasterBitmap, ImageInfo imageInfo, BitmapData bitmapData) {
      super(rasterBitmap, imageInfo, bitmapData);
   }

   @Override
   protected PixelScanner.PixelVisitor createTransform() {
      return new PixelScanner.PixelVisitor() {
         @Override
         public void visit(RasterCursor output, ByteCursor input) {
            // Four little-endian 16-bit samples, written back with the first and third swapped.
            int low0 = input.get() & 255;
            int high0 = input.get() & 255;
            int low1 = input.get() & 255;
            int high1 = input.get() & 255;
            int low2 = input.get() & 255;
            int high2 = input.get() & 255;
            int low3 = input.get() & 255;
            int high3 = input.get() & 255;
            // Each sample is rebuilt from its low and high bytes, which the earlier & 255 masks
            // keep free of sign extension; bytes read as 0x34 then 0x12 give 0x1234.
            int sample0 = high0 << 8 | low0;
            int sample1 = high1 << 8 | low1;
            int sample2 = high2 << 8 | low2;
            int sample3 = high3 << 8 | low3;
            output.write(sample2);
            output.write(sample1);
            output.write(sample0);
            output.write(sample3);
         }
      };
   }

   /**
    * Adds factor × 255 to the sample and divides by 32 with a right shift. Sample 100 with factor
    * 2 gives 610, and 610 >> 5 is 19, which is returned directly. Sums whose shifted value exceeds
    * 255 go through ImageHeaderReader.componentTo8Bit instead, and that result is masked to a
    * byte.
    */
   protected int scaleSample(int sample, int factor) {
      int combined = sample + factor * 255;
      return combined >> 5 > 255 ? ImageHeaderReader.componentTo8Bit(combined) & 255 : combined >> 5 & 255;
   }
}
