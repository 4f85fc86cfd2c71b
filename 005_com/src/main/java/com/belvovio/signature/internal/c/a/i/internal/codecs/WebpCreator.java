package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.fileformats.webp.WebpAnimation;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.WebpOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Builds a blank WEBP image as a WebpAnimation, passing it the given size and the cast options.
 */
public class WebpCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream           The stream.
   * @param imageOptionsBase The image options.
   * @param width            The width of new image.
   * @param height           The height of new image.
   * @return The new WEBP image.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height) {
    WebpOptions imageOptions = TypeHelper.cast(imageOptionsBase, WebpOptions.class);
    return new WebpAnimation(width, height, imageOptions);
  }
}
