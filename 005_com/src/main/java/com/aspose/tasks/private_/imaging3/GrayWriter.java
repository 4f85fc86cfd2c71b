/*
 * Copies a single gray plane into the raster's byte buffer, in one block when rows have no padding
 * and row by row otherwise.
 */
package com.aspose.tasks.private_.imaging3;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

public class GrayWriter extends PixelWriter {
   public GrayWriter(int width, int height, BufferedImage image) {
      super(width, height, image);
   }

   @Override
   protected void fillBuffer(byte[][] planes, int stride) {
      int source = 0;
      int target = 0;
      Raster raster = this.image.getRaster();
      byte[] data = ((DataBufferByte)raster.getDataBuffer()).getData();
      // Rows without padding can be copied in one go.
      if (stride == this.width) {
         // The block copy takes the full raster length from plane 0, so the plane must hold at
         // least that many bytes.
         System.arraycopy(planes[0], 0, data, 0, data.length);
      } else {
         for(int row = 0; row < this.height; ++row) {
            // Each row copies width bytes, and the two increments after it move source forward by
            // exactly stride.
            System.arraycopy(planes[0], source, data, target, this.width);
            source += this.width;
            target += this.width;
            source += stride - this.width;
         }
      }

   }
}
