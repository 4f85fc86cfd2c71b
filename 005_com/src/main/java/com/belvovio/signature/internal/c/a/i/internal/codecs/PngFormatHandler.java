/*
 * Routes PNG creation by options type. Since PngCreator is package-private, getCreator is how code
 * outside this package obtains one; it returns null for non-PNG options.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for PNG images.
 */
public class PngFormatHandler implements Base {
  @Override
  public long getSupportedFormat() {
    return 16L;
  }

  @Override
  public boolean accepts(ImageOptionsBase options) {
    return TypeHelper.isInstance(options, PngOptions.class);
  }

  @Override
  public FormatException2 getCreator() {
    return new PngCreator();
  }
}
