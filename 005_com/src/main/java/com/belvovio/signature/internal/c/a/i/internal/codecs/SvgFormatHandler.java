/*
 * Routes SVG creation: accepts returns true for SvgOptions instances. The package-private
 * SvgCreator is reached through getCreator, and it returns null when the options are not SVG
 * options.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.shaded.engine.imaging.Base;
import com.belvovio.signature.internal.shaded.engine.imaging.FormatException2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;

/**
 * Default codec for SVG images.
 */
public class SvgFormatHandler implements Base {
  @Override
  public long getSupportedFormat() {
    return 16384L;
  }

  @Override
  public boolean accepts(ImageOptionsBase imageOptionsBase) {
    return TypeHelper.isInstance(imageOptionsBase, SvgOptions.class);
  }

  @Override
  public FormatException2 getCreator() {
    return new SvgCreator();
  }
}
