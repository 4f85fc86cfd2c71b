package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.NarrowWideBarcode;

/**
 * Base class for pattern symbology.
 */
public class PatternSymbology extends NarrowWideBarcode {

  /**
   * @param builder BarCodeBuilder
   */
  public PatternSymbology(BarCodeBuilder builder) {
    super(builder);
  }

  /**
   * @return Pattern of bars
   */
  @Override
  protected String computeBarWidthReduction() {
    // Returns the same fixed string on every call, whatever the codetext.
    return "1010";
  }

  /**
   * @return Supplement string
   */
  @Override
  protected String hasSupplement() {
    // Also a constant, independent of the codetext.
    return "201";
  }
}
