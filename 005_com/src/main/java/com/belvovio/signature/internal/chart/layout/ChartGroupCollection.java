/*
 * Collection of ChartGroup2 objects that adds lookup of a group by integer index.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartGroupCollection extends ObjectCollection<ChartGroup2>
{
    ChartGroup2 getChartGroup(int index);
}
