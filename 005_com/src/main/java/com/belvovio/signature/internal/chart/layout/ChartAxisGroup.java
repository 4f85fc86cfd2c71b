/*
 * Builds a plot group holding one ChartPlotGroup per series, in array order; each is added both to
 * the inherited series list and as a child node, and dispose2 runs after all are added.
 */
package com.belvovio.signature.internal.chart.layout;

class ChartAxisGroup extends PlotGroup {
    ChartAxisGroup(ChartSeries5[] chartSeries, AxisLabelLayoutBase categoryAxisLabelView, AxisLabelLayoutBase valueAxisLabelView) {
        super(categoryAxisLabelView, valueAxisLabelView);
        ChartSeries5[] seriesArray = chartSeries;
        int count = chartSeries.length;

        for (int index = 0; index < count; ++index) {
            ChartSeries5 item = seriesArray[index];
            ChartPlotGroup plotGroup = new ChartPlotGroup(this, item);
            series.addItem(plotGroup);
            addChild(plotGroup);
        }

        dispose2();
    }
}
