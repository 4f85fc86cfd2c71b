/*
 * A Fill that also gives access to a ChartModel.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartContainer extends Fill
{
    ChartModel getChartModel();
}
