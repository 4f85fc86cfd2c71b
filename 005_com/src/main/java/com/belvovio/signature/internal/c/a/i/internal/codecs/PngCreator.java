package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.shaded.engine.imaging.fileformats.png.PngImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Builds a blank PNG image of the given size from PngOptions.
 */
class PngCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream           The stream.
   * @param imageOptionsBase The image options.
   * @param width            The width of new image.
   * @param height           The height of new image.
   * @return The new PNG image, or null if the options are not PNG options.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height) {
    PngImage image = null;
    PngOptions pngOptions = TypeHelper.cast(imageOptionsBase, PngOptions.class);
    // Options of another type give null rather than an exception, so callers must check the
    // result.
    if (pngOptions != null)
      image = new PngImage(pngOptions, width, height);

    return image;
  }
}
