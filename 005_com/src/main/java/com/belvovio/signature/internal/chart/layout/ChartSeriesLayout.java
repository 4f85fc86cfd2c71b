/*
 * Arranges a data table as three child layouts: a label column on the left, a row of tick labels
 * on top, and an axis grid to the right of the column and below the row. onBeginLayout sizes the
 * children in a fixed order, and onLayout places them using those sizes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;

class ChartSeriesLayout extends ShapeNode {
	private BarSeriesLayout labelLayout;
	private AxisLabelLayoutBase chartContext;
	private ChartLabelsLayout itemsLayout;
	private ChartSeriesLayout2 axisLayout;

	ChartSeriesLayout(ChartSeriesContext chart, AxisLabelLayoutBase chartContext) {
		this.chartContext = chartContext;
		labelLayout = new BarSeriesLayout(chart);
		itemsLayout = new ChartLabelsLayout(chart, chartContext);
		axisLayout = new ChartSeriesLayout2(chart, labelLayout);

		addChild(axisLayout);
		addChild(labelLayout);
		addChild(itemsLayout);
	}

	@Override
	protected void onBeginLayout(PointF gp) {
		// The label column is laid out first because its width decides how much width the items
		// row gets in the non-axis case.
		labelLayout.layout(gp);
		if (markMeasured()) {
			itemsLayout.layout(new PointF(chartContext.getWidth5(), gp.getY()));
		} else {
			itemsLayout.layout(new PointF(gp.getX() - labelLayout.getWidth5(), gp.getY()));
		}

		// The axis part spans the items row's width and the label column's height.
		axisLayout.layout(new PointF(itemsLayout.getWidth5(), labelLayout.getHeight5()));

		setWidth(labelLayout.getWidth5() + itemsLayout.getWidth5());
		setHeight(labelLayout.getHeight5() + itemsLayout.getHeight5() + getPadding());
	}

	@Override
	protected void onLayout(PointF gp) {
		// Places the items row at the top, shifted right by the column width. The column and the
		// axis sit below it: with padding 8 and an items height of 20, both start at y 28.
		itemsLayout.setOffsetY(getPadding());

		labelLayout.setOffsetY(itemsLayout.getHeight5() + getPadding());
		itemsLayout.setOffsetX(labelLayout.getWidth5());
		axisLayout.setOffsetX(labelLayout.getWidth5());
		axisLayout.setOffsetY(itemsLayout.getHeight5() + getPadding());

		ShapeNode[] children = getChildren();
		for (ShapeNode child : children) {
			child.markDirty();
		}
	}

	@Override
	protected void applyBounds(PointF gp) {
	}

	/**
	 * True only when the axis context is an AxisLabelLayout. In that case the items row takes the
	 * context's width and the padding is 0.
	 */
	public final boolean markMeasured() {
		return TypeHelper.is(chartContext, AxisLabelLayout.class);
	}

	public final float getPadding() {
		if (markMeasured()) {
			return 0f;
		} else {
			return 8f;
		}
	}

	public final float isEffectivelyVisible() {
		return labelLayout.getWidth5();
	}
}
