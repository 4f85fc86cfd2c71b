/*
 * Builds one PieChartLayout per series in array order, registers each both in the series list and
 * as a child, and calls dispose2 once all of them are added.
 */
package com.belvovio.signature.internal.chart.layout;

class PieChartLayoutSet extends PlotGroup {
    PieChartLayoutSet(ChartSeries[] seriesList, AxisLabelLayoutBase xAxis, AxisLabelLayoutBase yAxis) {
        super(xAxis, yAxis);

        for (ChartSeries series : seriesList) {
            PieChartLayout seriesLayout = new PieChartLayout(this, series);
            this.series.addItem(seriesLayout);
            this.addChild(seriesLayout);
        }

        this.dispose2();
    }
}
