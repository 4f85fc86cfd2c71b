/*
 * Interleaves three planar channels into a three-byte-per-pixel raster, keeping plane 0 first.
 */
package com.aspose.tasks.private_.imaging3;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

public class RgbWriter extends PixelWriter {
   public RgbWriter(int width, int height, BufferedImage image) {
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
            data[target++] = planes[0][source];
            data[target++] = planes[1][source];
            data[target++] = planes[2][source];
            ++source;
         }

         // Adds the padding past width so each row starts a full stride after the last. With width
         // 5 and stride 8, row two starts at 8.
         source += stride - this.width;
      }

   }
}
