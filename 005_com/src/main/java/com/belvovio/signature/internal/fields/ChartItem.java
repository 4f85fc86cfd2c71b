/*
 * Pairs a chart with its parent shape node and creates the chart's series collection on first
 * request.
 */
package com.belvovio.signature.internal.fields;

public class ChartItem
{
    private ShapeNode parent;
    private ChartType chart;
    private ChartSeriesCollection labels;

    ChartItem(ShapeNode parent, ChartType chart)
    {
        this.parent = parent;
        this.chart = chart;
    }

    public ChartSeriesCollection getLabels()
    {
        // The collection is created once and then reused.
        if (labels == null)
            labels = new ChartSeriesCollection(chart);
        return labels;
    }
}
