/*
 * Builds a plot group with one PieSeriesLayout2 per pie series, each added both to the series list
 * and as a layout.
 */
package com.belvovio.signature.internal.chart.layout;

class PieSeriesGroupLayout extends PlotGroup {

	PieSeriesGroupLayout(ChartSeries[] pieSeries, AxisLabelLayoutBase xAxisLayout,
								AxisLabelLayoutBase yAxisLayout) {
		super(xAxisLayout, yAxisLayout);
		for (ChartSeries series : pieSeries) {
			PieSeriesLayout2 pieSerieLayout = new PieSeriesLayout2(this, series);
			this.series.addItem(pieSerieLayout);
			addLayout(pieSerieLayout);
		}
		this.dispose2();
		// Uses the first series' model, so the array must not be empty.
		applySeriesModel(pieSeries[0].getSeriesModel());
	}
}
