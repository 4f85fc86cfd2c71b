/*
 * Converts the first three planar channels as YCbCr into interleaved blue, green and red bytes,
 * using the YccTables offsets and a byte table shared from ProgressiveDecoder.
 */
package com.aspose.tasks.private_.imaging3;

import com.aspose.tasks.private_.jpeg.QuantTable;
import com.aspose.tasks.private_.jpeg2.ProgressiveDecoder;
import com.aspose.tasks.private_.numeric.MathUtil;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;

public class YcckLookupWriter extends PixelWriter {
   private final QuantTable lookupTable;

   public YcckLookupWriter(int width, int height, BufferedImage image) {
      super(width, height, image);
      this.lookupTable = ProgressiveDecoder.getSharedTable();
   }

   @Override
   protected void fillBuffer(byte[][] planes, int stride) {
      // Each index is the table id plus luma plus a signed chroma offset. For example, luma 100
      // and Cb 255 give cbToB 225, which reads values at id + 325.
      int offset = this.lookupTable.getTableId();
      byte[] values = this.lookupTable.getValues();
      Raster raster = this.image.getRaster();
      byte[] data = ((DataBufferByte)raster.getDataBuffer()).getData();
      int source = 0;
      int target = 0;

      for(int row = 0; row < this.height; ++row) {
         for(int column = 0; column < this.width; ++column) {
            // YCbCr to BGR through the fixed-point tables, clamped by the lookup values.
            short luma = (short)(planes[0][source] & 255);
            short cb = (short)(planes[1][source] & 255);
            short cr = (short)(planes[2][source] & 255);
            data[target++] = values[offset + luma + YccTables.cbToB[cb]];
            // Green adds the two unshifted green entries, with the bias from cbToG, and reduces
            // the sum by 13 bits with MathUtil.roundShift.
            data[target++] = values[offset + luma + MathUtil.roundShift(YccTables.cbToG[cb] + YccTables.crToG[cr], 13)];
            data[target++] = values[offset + luma + YccTables.crToR[cr]];
            ++source;
         }

         // Skips the row padding before the next row.
         source += stride - this.width;
      }

   }
}
