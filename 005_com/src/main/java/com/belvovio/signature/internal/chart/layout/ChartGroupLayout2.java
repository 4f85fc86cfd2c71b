/*
 * Groups the per-series bubble layouts of one chart group and supplies the largest bubble size
 * they all scale against. The constructor builds one PlotLayout per series and registers it both
 * in the series list and as a child. PlotLayout.onBeginLayout then reads getMaxBubbleSize from
 * this group.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.components.office.slides.ms.System.MathUtils;

class ChartGroupLayout2 extends PlotGroup {
	ChartGroupLayout2(ChartSeries5[] series, AxisLabelLayoutBase categoryAxis, AxisLabelLayoutBase valueAxis) {
		super(categoryAxis, valueAxis);
		for (ChartSeries5 dataSeries : series) {
			PlotLayout group = new PlotLayout(this, dataSeries);
			this.series.addItem(group);
			this.addChild(group);
		}

		this.dispose2();
	}

	final double getMaxBubbleSize() {
		double max = 0;
		for (int i = 0; i < series.size(); i++) {
			ChartSeries4 serie = series.get_Item(i);
			boolean serieValue = serie.getChart().getSeriesModel().isShowNegativeBubbles();
			for (int j = 0; j < serie.points.size(); j++) {
				if (serie.points.get_Item(j).getOwner().hasMissingValue()) {
					continue;
				}

				double value = serie.points.get_Item(j).getOwner().getBubbleSize();
				// When negative bubbles are shown, sizes count by magnitude: sizes -8 and 3 give
				// 8, or 3 when negatives are hidden. The result is 0 if no point has a positive
				// size.
				if (serieValue) {
					value = MathUtils.abs(value);
				}

				if (max < value) {
					max = value;
				}
			}
		}

		return max;
	}
}
