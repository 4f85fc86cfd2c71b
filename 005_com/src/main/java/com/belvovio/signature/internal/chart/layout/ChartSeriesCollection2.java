/*
 * Collection of ChartSeries2 objects that adds lookup of a series by integer index.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartSeriesCollection2 extends ObjectCollection<ChartSeries2>
{
    ChartSeries2 getSeries(int index);
}
