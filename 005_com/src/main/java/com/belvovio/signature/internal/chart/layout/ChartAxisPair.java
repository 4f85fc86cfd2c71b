/*
 * Declares two read-only accessors, one returning a FillHolder and one returning a ShapeEffects.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartAxisPair
{
    FillHolder getValueAxis();

    ShapeEffects getCategoryAxis();
}
