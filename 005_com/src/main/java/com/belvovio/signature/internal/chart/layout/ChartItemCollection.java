/*
 * ObjectCollection of ChartItem with positional lookup through getChartItemAt.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface ChartItemCollection extends ObjectCollection<ChartItem> {
    ChartItem getChartItemAt(int index);
}
