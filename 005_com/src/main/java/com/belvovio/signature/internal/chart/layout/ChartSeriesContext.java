/*
 * Shared state behind a chart's data table layout. It builds one SeriesEntry per chart series and
 * resolves the data table font and its fill and outline colors from the chart's color scheme,
 * theme override and data table text body. Label items and layouts read their text style and
 * colors from here.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.Bounds;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;

class ChartSeriesContext {
	private GenericList<SeriesEntry> itemList;
	Size defaultFill = Size.EMPTY.copy();
	private ChartPlotLayout chart;
	private Bounds colorScheme = Bounds.EMPTY.copy();
	private int rowIndex;
	private int columnIndex;

	ChartSeriesContext(DataTableFormat interpreterOptions, ChartPlotLayout chart) {
		this.chart = chart;
		// Without a data table the constructor stops here, so itemList stays null and getItems
		// returns null.
		if (!chart.getChart().hasDataTable()) {
			return;
		}

		setColumnIndex(0);
		setRowIndex(0);
		itemList = new GenericList<SeriesEntry>();
		populateItems(interpreterOptions);
	}

	ArgbColor getOutlineColor() {
		// The theme override's solid fill color is used only when the chart has a custom scheme
		// and theme override is enabled. Otherwise the color format's dark1 color is used, with an
		// empty fallback.
		ArgbColor colorItem = chart.getChart().getColorScheme().hasCustomScheme() && chart.getChart().getThemeOverride().isOverrideThemeEnabled() ? ((SolidColorFormat) chart.getChart().getThemeOverride().getThemeData().getColorSchemeData().getFillValue()).getColorValue() : ArgbColor.fromColor(chart.getChart().getColorFormatExtended().getColorFormat().withFallbackColor(ArgbColor.toColorOrNull(ArgbColor.empty.copyOf())).getDark1()).copyOf();
		// The brightness-adjusted copy is written back into colorItem, and the result is then
		// forced to alpha 255.
		ShapeRenderer2.adjustBrightness(colorItem.copyOf(), 0.75).copyTo(colorItem);
		return ArgbColor.withAlpha(255, colorItem.copyOf());
	}

	GenericList<SeriesEntry> getItems() {
		return itemList;
	}

	/**
	 * Appends one entry per series, with the series name as its label, kind 1 and a reference to
	 * the series. Nothing is cleared first, so a second call adds duplicates.
	 */
	void populateItems(DataTableFormat interpreterOptions) {
		GenericList<ChartSeries5> series = chart.getAllSeries();
		for (int currentIndex = 0; currentIndex < series.size(); currentIndex++) {
			ChartSeries5 value = series.get_Item(currentIndex);
			SeriesEntry seriesItem = new SeriesEntry((Chart) interpreterOptions.getChartModel());
			seriesItem.setLabel(value.getName());
			seriesItem.setKind(1);
			seriesItem.setSeries(value);
			itemList.addItem(seriesItem);
		}
	}

	public FontSpec getTextStyle() {
		Chart chart = this.chart.getChart();

		return chart.getFont(TypeHelper.cast(chart.getChartTitle(), DataTableFormat.class).getTextBody());
	}

	public FontSpec createStyle() {
		// Converts the point size by 0.75 over the default scale. For example, 12pt at scale 1
		// gives 9.
		float cachedSize = getTextStyle().getSizeInPoints() * 0.75F / ShapeRenderer2.getDefaultScale();
		return new FontSpec(getTextStyle().getFamily(), cachedSize, getTextStyle().getStyle(), 3);
	}

	public ArgbColor getFillColor() {
		Chart chart = this.chart.getChart();
		ArgbColor colorItem = chart.getColorScheme().hasCustomScheme() && chart.getThemeOverride().isOverrideThemeEnabled() ? ((SolidColorFormat) chart.getThemeOverride().getThemeData().getColorSchemeData().getFillValue()).getColorValue() : ArgbColor.fromColor(chart.getColorFormatExtended().getColorFormat().withFallbackColor(ArgbColor.toColorOrNull(ArgbColor.empty.copyOf())).getDark1()).copyOf();
		// Picks the base color the same way as getOutlineColor, with no brightness change, then
		// lets the chart apply the data table text body's fill to it.
		return chart.applyFill(TypeHelper.cast(chart.getChartTitle(), DataTableFormat.class).getTextBody(), colorItem.copyOf());
	}

	Bounds getColorScheme() {
		return colorScheme;
	}

	void applyColorScheme(Bounds value) {
		value.copyTo(colorScheme);
	}

	public final ChartPlotLayout getChart() {
		return chart;
	}

	int getRowIndex() {
		return rowIndex;
	}

	void setRowIndex(int value) {
		rowIndex = value;
	}

	int getColumnIndex() {
		return columnIndex;
	}

	void setColumnIndex(int value) {
		columnIndex = value;
	}
}
