/*
 * Declares style access: blend combines a row style and a column style, and getStyleAt reads one
 * by area type and column.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface StyleHolder extends ShapeWrapper2 {
     CellBase blend(CellBase rowStyle, CellBase colStyle, boolean isLastCol);

    void setStylePreset(int value);

    CellBase getStyleAt(int areaType, int col);

    StyleFillFormat getFillStyle();

    LineWidthCollection getLineStyle();
}
