/*
 * Bounded, named, styled shape that can be hidden and carries a format and a fill.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartShape extends Bounds, NamedShapes {
    boolean isVisible();

    void hide();

    DataLabels getFormat();

    CellItem getFill();

    void setFill(CellItem value);
}
