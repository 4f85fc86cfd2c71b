/*
 * Carries state for reading one chart part: the export context, a series map keyed by Long that
 * starts empty, and the plot area that readChartSpace stores before the chart is built.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.odf.text.PlotArea2;

class ChartReadContext {
	private ExportContext context;
	private OrderedDictionary<Long, ChartSeries2> dataByIndex;
	private PlotArea2 seriesData;

	public ExportContext getContext() {
		return context;
	}

	public ChartReadContext(ExportContext context) {
		this.context = context;
		dataByIndex = new OrderedDictionary<Long, ChartSeries2>();
	}

	public OrderedDictionary<Long, ChartSeries2> getDataByIndex() {
		return dataByIndex;
	}

	public void setDataByIndex(OrderedDictionary<Long, ChartSeries2> value) {
		dataByIndex = value;
	}

	public PlotArea2 getSeriesData() {
		return seriesData;
	}

	public void setSeriesData(PlotArea2 value) {
		seriesData = value;
	}
}
