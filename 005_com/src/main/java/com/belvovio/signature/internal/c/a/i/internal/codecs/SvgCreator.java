package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Builds a blank SVG image of the given size from SvgOptions.
 */
class SvgCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream The stream.
   * @param imageOptionsBase The image options.
   * @param width The width of new image.
   * @param height The height of new image.
   * @return The new SVG image, or null if the options are not SVG options.
   */
  @Override
  public RasterImage create (final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height)
  {
    SvgImage image = null;
    SvgOptions svgOptions = TypeHelper.cast(imageOptionsBase, SvgOptions.class);
    // Options of another type give null rather than an exception, so callers must check the
    // result.
    if (svgOptions != null)
    {
      image = new SvgImage(svgOptions, width, height);
    }

    return image;
  }
}
