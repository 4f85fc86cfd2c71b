/*
 * Holds the size figures of a bar chart layout and uses them with the first category axis group's
 * gap settings to get bar widths and gap depths, then draws base and series paths through
 * ShapeRenderer2. The dimensions are plain fields set from outside, so the setters must run before
 * computeBarWidth or computeGapDepth read them. The chart context and shape outline are fixed in
 * the constructor and supply the gap settings, the style number and the fill and stroke formats.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.shapes.impl.convert.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

class BarChartLayout4 {
	private ChartContext chart;
	private ShapeOutline shape;
	
	public BarChartLayout4(final ChartContext chart, final ShapeOutline shape) {
		this.chart = chart;
		this.shape = shape;
	}
	
	private float width;
	private float height;
	private float offset;
	private float depth;
	private float baseDepth;

	float getWidth() {
		return this.width;
	}

	void setWidth(final float value) {
		this.width = value;
	}

	float getHeight() {
		return this.height;
	}

	void setHeight(final float value) {
		this.height = value;
	}

	float getOffset() {
		return this.offset;
	}

	void setOffset(final float value) {
		this.offset = value;
	}

	float getDepth() {
		return this.depth;
	}

	void setDepth(final float value) {
		this.depth = value;
	}

	float getCenter() {
		return this.getWidth() + this.getOffset() / 2;
	}

	float getBaseDepth() {
		return this.baseDepth;
	}

	void setBaseDepth(final float value) {
		this.baseDepth = value;
	}

	/**
	 * The gap width is a percentage turned into a fraction of one bar, and the per-series share of
	 * depth (3D) or offset (2D) is split over the categories plus that gap; offset 300, 3 series,
	 * 4 categories and gap 150 give 100 / (4 + 1.5) ≈ 18.18. Zero series or categories make the
	 * float division give infinity or NaN rather than throw.
	 */
	float computeBarWidth(final boolean for3D, final int numSeries, final int numCats) {
		float gapWidth = (TypeHelper.convertToFloat(this.chart.getChart().getCategoryAxis().getAxes().getItem(0).getGroupOptions().getGapWidth(), 8)) / 100;
		float numerator = 0.0f;
		if (for3D) {
			numerator = this.getDepth() / numSeries;
		} else {
			numerator = this.getOffset() / numSeries;
		}
		return numerator / (numCats + gapWidth);
	}

	/**
	 * The gap depth percentage works the same way: base depth 200 and gap depth 150 give 200 / 2.5
	 * = 80.
	 */
	float computeGapDepth() {
		float gapWidth = (TypeHelper.convertToFloat(this.chart.getChart().getCategoryAxis().getAxes().getItem(0).getGroupOptions().getGapDepth(), 8)) / 100;
		return this.getBaseDepth() / (1.0f + gapWidth);
	}

	void drawBase(final DrawingPath path) {
		ShapeRenderer2.drawPathWithBrush(ArgbColor.EMPTY.copyOf(), this.chart, path, (FillStyle) shape.getFillFormat().getFill());
	}

	void drawSeries(final DrawingPath path, final float baseDepth) {
		// The stroke colour depends on the chart style number plus one: up to 32 it stays empty,
		// 33–34 use theme colour 0 at factor 0.5, 35–40 use theme colours 1 to 6 at factor 0.2,
		// and higher values use theme colour 0 at factor 0.95, each then made fully opaque.
		int chartColorsIndex = this.chart.getChart().getStyle() + 1;
		ArgbColor brush = ArgbColor.EMPTY.copyOf();

		if (chartColorsIndex <= 32) {
			ArgbColor.EMPTY.copyTo(brush);
		} else if (chartColorsIndex <= 34) {
			this.chart.getChart().getThemeColor((byte) 0).copyTo(brush);
			ShapeRenderer2.adjustBrightness(brush.copyOf(), 0.5).copyTo(brush);
			ArgbColor.withAlpha(255, brush.copyOf()).copyTo(brush);
		} else if (chartColorsIndex <= 40) {
			this.chart.getChart().getThemeColor((byte) (chartColorsIndex - 34)).copyTo(brush);
			ShapeRenderer2.adjustBrightness(brush.copyOf(), 0.2).copyTo(brush);
			ArgbColor.withAlpha(255, brush.copyOf()).copyTo(brush);
		} else {
			this.chart.getChart().getThemeColor((byte) 0).copyTo(brush);
			ShapeRenderer2.adjustBrightness(brush.copyOf(), 0.95).copyTo(brush);
			ArgbColor.withAlpha(255, brush.copyOf()).copyTo(brush);
		}

		ShapeRenderer2.strokePathWithBrushScale(brush.copyOf(), this.chart, path, (StrokeStyle) shape.getFillFormat().getLatinFont(), baseDepth);
	}
}
