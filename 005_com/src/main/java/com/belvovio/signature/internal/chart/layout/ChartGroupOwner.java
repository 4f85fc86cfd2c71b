/*
 * ShapeWrapper2 that also hands out its chart group as a TextSourceList.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface ChartGroupOwner extends ShapeWrapper2 {
    TextSourceList getChartGroup();
}
