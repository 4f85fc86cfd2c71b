/*
 * Interleaves three planar channels into a three-byte-per-pixel raster in reverse plane order, so
 * plane 2 is written first and plane 0 last.
 */
package com.aspose.tasks.private_.imaging3;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

public class BgrWriter extends PixelWriter {
   public BgrWriter(int width, int height, BufferedImage image) {
      super(width, height, image);
   }

   @Override
   protected void fillBuffer(byte[][] planes, int stride) {
      int source = 0;
      int target = 0;
      Raster raster = this.image.getRaster();
      byte[] data = ((DataBufferByte)raster.getDataBuffer()).getData();

      for(int row = 0; row < this.height; ++row) {
         for(int column = 0; column < this.width; ++column) {
            data[target++] = planes[2][source];
            data[target++] = planes[1][source];
            data[target++] = planes[0][source];
            ++source;
         }

         // Skips the row padding in the planes. With width 3 and stride 4, the second row starts
         // at plane index 4.
         source += stride - this.width;
      }

   }
}
