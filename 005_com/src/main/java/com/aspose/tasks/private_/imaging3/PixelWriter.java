/*
 * Base for writers that fill a BufferedImage raster from planar channel bytes of a fixed width and
 * height. write hands the planes and row stride to the subclass's fillBuffer.
 */
package com.aspose.tasks.private_.imaging3;

import java.awt.image.BufferedImage;

public abstract class PixelWriter {
   public final int height;
   public final int width;
   protected final BufferedImage image;

   protected PixelWriter(int width, int height, BufferedImage image) {
      this.width = width;
      this.height = height;
      this.image = image;
   }

   public void write(byte[][] planes, int stride) {
      this.fillBuffer(planes, stride);
   }

   protected abstract void fillBuffer(byte[][] planes, int stride);
}
