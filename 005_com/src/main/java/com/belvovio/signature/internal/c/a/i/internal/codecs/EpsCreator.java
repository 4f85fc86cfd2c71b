package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.shaded.engine.imaging.fileformats.eps.EpsImage;
import com.belvovio.signature.internal.shaded.engine.imaging.fileformats.eps.EpsOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.fileformats.eps.EpsPreviewImage;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Builds an empty EPS image whose kind follows the options' sub type.
 */
public class EpsCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream         The stream.
   * @param epsOptionsBase The image options.
   * @param width          The width of new image.
   * @param height         The height of new image.
   * @return The new EPS image, chosen by the options' sub type.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase epsOptionsBase, final int width, final int height) {
    EpsOptions epsOptions = TypeHelper.cast(epsOptionsBase, EpsOptions.class);
    // Sub type 0 gives a plain EpsImage; any other value gives an EpsPreviewImage. Both are
    // created with the flag set to true.
    if (epsOptions.getSubType() == 0) {
      return EpsImage.create(true);
    } else {
      return EpsPreviewImage.create(true);
    }
  }
}
