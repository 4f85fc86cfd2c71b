/*
 * Routes TIFF creation: accepts returns true for TiffOptions instances. getCreator exposes the
 * package-private TiffCreator, which wraps a single TiffFrame in a TiffImage and returns null for
 * other options.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for TIFF images.
 */
public class TiffFormatHandler implements Base {
  @Override
  public long getSupportedFormat() {
    return 32L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptionsBase) {
    return TypeHelper.isInstance(imageOptionsBase, TiffOptions.class);
  }

  @Override
  public FormatException2 getCreator() {
    return new TiffCreator();
  }
}
