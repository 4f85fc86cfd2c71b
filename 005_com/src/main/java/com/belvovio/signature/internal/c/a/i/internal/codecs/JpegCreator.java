package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Builds a blank JPEG image of the given size from JpegOptions.
 */
public class JpegCreator implements FormatException2 {
  /**
   * Creates a new image.
   *
   * @param stream           The stream.
   * @param imageOptionsBase The image options.
   * @param width            The width of new image.
   * @param height           The height of new image.
   * @return The new JPEG image, or null if the options are not JPEG options.
   */
  @Override
  public RasterImage create(final OffsetStream stream, final ImageOptionsBase imageOptionsBase, final int width, final int height) {
    JpegImage image = null;
    JpegOptions jpegOptions = TypeHelper.cast(imageOptionsBase, JpegOptions.class);
    // Options of another type give null rather than an exception, so callers must check the
    // result.
    if (jpegOptions != null) {
      image = new JpegImage(jpegOptions, width, height);
    }
    return image;
  }
}
