/*
 * Styled chart data table settings: a text format, three border flags and a legend-key flag, each
 * flag readable and writable.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartDataTable extends Styled {
    TextFormat getTextFormat();

    boolean hasBorderHorizontal();

    void setBorderHorizontal(boolean value);

    boolean hasBorderOutline();

    void setBorderOutline(boolean value);

    boolean hasBorderVertical();

    void setBorderVertical(boolean value);

    boolean getShowLegendKey();

    void setShowLegendKey(boolean value);
}
