/*
 * Read-only interface with integer settings, a secondary-axis flag, lookup of a series by index
 * and several related collections; it declares no setters.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartGroup2 extends ChartContainer
{
    int getType();

    boolean getPlotOnSecondAxis();

    ChartSeriesSet getAxisIds();

    ChartSeries2 getSeries(int index);

    UpDownBarsOptions getOverlapInfo();

    int getGapWidth();

    int getGapDepth();

    int getPieSplitBy();

    DateTimeCollection getPieSplit();
}
