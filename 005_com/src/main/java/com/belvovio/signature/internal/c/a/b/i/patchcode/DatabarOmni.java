package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.UnitConverter;
import com.belvovio.signature.internal.core.api.barcode.impl.types.IntBits;

/**
 * Class for GS1 Barcode DataBar Omnidirectional encoding.
 */
public class DatabarOmni extends DatabarBase {

  /**
   * @param builder BarCodeBuilder
   */
  public DatabarOmni(BarCodeBuilder builder) {
    super(builder);

    // 33 + 33 + 3 = 69 line modules, the same minimum that updateDimensions enforces.
    setSeparatorWidth(3);
    setGuardWidth(33);
    setDataWidth(33);
    setRowModules(isDrawnWithSpecialLayout() + getDataWidth() + getSeparatorWidth());
  }

  /**
   * Updates module size of bars.
   */
  @Override
  protected void updateDimensions() {
    // Does not call the base version, so the measures scale is not applied here. Widths come from
    // the X dimension instead.
    float mil = UnitConverter.toPoints(getSettings()
        .getGraphicsUnit(), getSettings().getResolution().getDpiX(),
        getSettings().getxDimension());
    int moduleWidth = IntBits.convertToInt(mil + 0.5f, 13);
    // Multiplies the stored separator width, so each call scales the current value again.
    setSeparatorWidth(IntBits.convertObjectToInt(Float.valueOf(getSeparatorWidth() * moduleWidth + 0.5f),
        13));

    float fRowMos = UnitConverter.toPoints(getSettings()
        .getGraphicsUnit(), getSettings().getResolution().getDpiY(),
        getSettings().getBarHeight());

    // The bar height is kept at no less than 69 modules.
    if (fRowMos < 69 * mil) {
        fRowMos = 69 * mil;
    }

    // Splits the height left after the separator into two equal halves. At 1 point per module and
    // the minimum height: (69 - 3) / 2 = 33, for a total of 69 again.
    int halfModulesRows = IntBits.convertToInt((fRowMos - getSeparatorWidth()) / 2.0f + 0.5f,
        13);
    setGuardWidth(halfModulesRows);
    setDataWidth(halfModulesRows);
    setRowModules(isDrawnWithSpecialLayout() + getDataWidth() + getSeparatorWidth());
  }

  /**
   * Encode two strings into a binary pattern.
   * @param upperRow The upper string for encoding.
   * @param lowerRow The lower string for encoding.
   * @param splitPos Separator width.
   * @param upperFinders Upper RSS finder-pattern.
   * @param lowerFinders Lower RSS finder-pattern.
   * @param currentVertical Current scale.
   * @return Binary pattern.
   */
  @Override
  protected String encodeRow(String upperRow, String lowerRow, int splitPos,
      int[] upperFinders, int[] lowerFinders, int currentVertical) {
    String patternInXML;

    // Unlike the base class, builds the separator lines using the finder offsets.
    patternInXML = BinaryRowEncoder
        .encodeRows(upperRow, lowerRow, upperFinders, lowerFinders,
            currentVertical);

    return patternInXML;
  }
}
