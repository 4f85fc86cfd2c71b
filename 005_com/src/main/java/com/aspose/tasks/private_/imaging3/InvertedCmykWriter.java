/*
 * Interleaves four planar channels into a four-byte-per-pixel raster, keeping plane order.
 */
package com.aspose.tasks.private_.imaging3;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

public class InvertedCmykWriter extends PixelWriter {
   public InvertedCmykWriter(int width, int height, BufferedImage image) {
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
            // Each of the four channels is stored inverted.
            data[target++] = (byte)(255 - planes[0][source] & 255);
            data[target++] = (byte)(255 - planes[1][source] & 255);
            data[target++] = (byte)(255 - planes[2][source] & 255);
            data[target++] = (byte)(255 - planes[3][source] & 255);
            ++source;
         }

         // Moves source to the start of the next row by skipping the padding past width.
         source += stride - this.width;
      }

   }
}
