/*
 * Collection of ChartSeries2 objects that adds lookup of a series by position through getSeriesAt.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartSeriesSet extends ObjectCollection<ChartSeries2>
{
    ChartSeries2 getSeriesAt(int index);
}
