/*
 * Routes WEBP creation: accepts returns true for WebpOptions instances, and getCreator returns a
 * WebpCreator, which builds a WebpAnimation of the requested size. The format code is a fixed
 * power of two.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.WebpOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for WEBP images.
 */
public class WebpFormatHandler implements Base {
  @Override
  public long getSupportedFormat() {
    return 2048L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptionsBase) {
    return TypeHelper.isInstance(imageOptionsBase, WebpOptions.class);
  }

  @Override
  public FormatException2 getCreator() {
    return new WebpCreator();
  }
}
