/*
 * Routes JPEG2000 creation: accepts checks for Jpeg2000Options instances and getCreator returns a
 * Jpeg2000Creator. Unlike several other creators, that one throws ArgumentException2 on other
 * options instead of returning null.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.Jpeg2000Options;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for JPEG2000 images.
 */
public class Jpeg2000FormatHandler implements Base {

  @Override
  public long getSupportedFormat() {
    return 512L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptionsBase) {
    return TypeHelper.isInstance(imageOptionsBase, Jpeg2000Options.class);
  }

  @Override
  public FormatException2 getCreator() {
    return new Jpeg2000Creator();
  }
}
