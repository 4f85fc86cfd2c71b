/*
 * Routes JPEG creation: accepts returns true for JpegOptions instances, and getCreator returns a
 * JpegCreator, which yields null for options of another type.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for JPEG images.
 */
public class JpegFormatHandler implements Base {

  @Override
  public long getSupportedFormat()
  {
    return 8L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptions) {
    return TypeHelper.isInstance(imageOptions, JpegOptions.class);
  }

  @Override
  public FormatException2 getCreator()
  {
    return new JpegCreator();
  }
}
