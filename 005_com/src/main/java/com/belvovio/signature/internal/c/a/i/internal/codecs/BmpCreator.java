/*
 * Builds a blank BMP raster image from BmpOptions and returns it as a RasterImage;
 * BmpFormatHandler hands out instances through getCreator. The options are checked in a fixed
 * order before anything is built: their type, a negative height, then a palette for low bit
 * depths.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageException;
import com.belvovio.signature.internal.imaging.fileformats.bmp.BmpImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.BmpOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

public class BmpCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream           The stream, disposed when creation fails.
   * @param imageOptionsBase The image options.
   * @param width            The width of new image.
   * @param height           The height of new image.
   * @return The new instance of RasterImage.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height) {
    BmpOptions imageOptions = TypeHelper.cast(imageOptionsBase, BmpOptions.class);
    if (imageOptions == null) {
      throw new ArgumentException2("imageOptions", "Expected BmpOptions.");
    }

    // Only negative heights are rejected, so a height of 0 passes; width is not checked here.
    if (height < 0) {
      throw new ImageException("The height should be positive.");
    }

    // A bit depth of 8 or less needs a palette, so 8 with none throws while 24 with none goes on.
    if (imageOptions.getBitsPerPixel() <= 8 && (imageOptions.getPixelFormat() == null)) {
      throw new InvalidValueException("Palette should be specified for images with 8 bits per pixel or less.", "imageOptions");
    }

    try {
      // The bit count is passed as its low 16 bits read unsigned.
      return new BmpImage(width, height, imageOptions.getBitsPerPixel() & 0xFFFF, imageOptions.getPixelFormat(),
              imageOptions.getCompression(), imageOptions.getHorizontalResolution(), imageOptions.getVerticalResolution());
    }
    catch (RuntimeException x) {
      // Failed checks throw before this try and leave the stream open; only a failing BmpImage
      // constructor disposes it, and the same exception is then rethrown.
      stream.dispose();
      throw x;
    }
  }
}
