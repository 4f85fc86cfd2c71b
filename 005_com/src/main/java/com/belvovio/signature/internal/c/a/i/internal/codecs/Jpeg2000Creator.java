package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.shaded.engine.imaging.fileformats.jpeg2000.Jpeg2000Image;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.Jpeg2000Options;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Builds a blank JPEG 2000 image of the given size. The whole options object is handed to the
 * image.
 */
public class Jpeg2000Creator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream           The stream.
   * @param imageOptionsBase The image options.
   * @param width            The width of new image.
   * @param height           The height of new image.
   * @return The new instance of RasterImage.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height) {
    Jpeg2000Options imageOptions = TypeHelper.cast(imageOptionsBase, Jpeg2000Options.class);
    // A mismatched options type throws here. The JPEG and PNG creators return null in that case
    // instead.
    if (imageOptions == null)
      throw new ArgumentException2("imageOptions", "Expected Jpeg2000Options.");

    return new Jpeg2000Image(width, height, imageOptions);
  }
}
