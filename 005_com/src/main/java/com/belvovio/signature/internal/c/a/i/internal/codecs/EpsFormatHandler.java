/*
 * Supplies EpsCreator under a fixed format code, but accepts returns false for every options
 * object, so matching by options never picks this handler.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;

/**
 * Default codec for EPS images.
 */
public class EpsFormatHandler implements Base {

  @Override
  public long getSupportedFormat() {
    return 262144L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptions) {
    return false;
  }

  @Override
  public FormatException2 getCreator() {
    return new EpsCreator();
  }
}
