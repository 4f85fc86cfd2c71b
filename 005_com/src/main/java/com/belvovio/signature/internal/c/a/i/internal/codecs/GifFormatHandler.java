/*
 * Routes GIF creation: accepts returns true for GifOptions instances, and getCreator returns a
 * GifCreator, which returns null for other options; the format code is a fixed power of two.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.GifOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for GIF images.
 */
public class GifFormatHandler implements Base {

  @Override
  public long getSupportedFormat() {
    return 4L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptions) {
    return TypeHelper.isInstance(imageOptions, GifOptions.class);
  }

  @Override
  public FormatException2 getCreator() {
    return new GifCreator();
  }
}
