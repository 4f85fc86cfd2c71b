/*
 * Lets BMP creation be found by options type: it reports a fixed format code, accepts options that
 * are BmpOptions instances, and returns a creator that builds the image.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.BmpOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for BMP images.
 */
public class BmpFormatHandler implements Base {

  @Override
  public long getSupportedFormat() {
    return 2L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptionsBase) {
    return TypeHelper.isInstance(imageOptionsBase, BmpOptions.class);
  }

  @Override
  public FormatException2 getCreator() {
    // BmpCreator holds no fields, so a fresh instance per call behaves the same as a shared one.
    return new BmpCreator();
  }
}
