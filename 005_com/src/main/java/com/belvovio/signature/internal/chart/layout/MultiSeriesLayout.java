/*
 * Creates one DataLabelLayout per series, in array order, adding each to the series list and as a
 * child before calling dispose2; list position sets each layout's bar offset.
 */
package com.belvovio.signature.internal.chart.layout;

class MultiSeriesLayout extends PlotGroup {

    MultiSeriesLayout(ChartSeries5[] series, AxisLabelLayoutBase primaryAxis, AxisLabelLayoutBase secondaryAxis) {
        super(primaryAxis, secondaryAxis);
        for (ChartSeries5 value : series) {
        	DataLabelLayout dataLabel = new DataLabelLayout(this, value);
            this.series.addItem(dataLabel);
        	addChild(dataLabel);
        }

        dispose2();
    }
}
