/*
 * Lays out one row of data table labels, one per tick label cell of the axis context, in
 * equal-width slots. onBeginLayout rebuilds the children and measures them, and onLayout centers
 * each label in its slot using the height found there. onPending draws the outline and the
 * vertical separators in the owner's outline color.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.drawing.Vertex;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;

import java.util.Iterator;

class ChartLabelsLayout extends ShapeNode {
	private AxisLabelLayoutBase chartContext;
	private ChartSeriesContext owner;
	private GenericList<ChartLabelItem> items = new GenericList<ChartLabelItem>();

	ChartLabelsLayout(ChartSeriesContext owner, AxisLabelLayoutBase chartContext) {
		this.owner = owner;
		this.chartContext = chartContext;
	}

	@Override
	protected void onBeginLayout(PointF gp) {
		// Children and items are rebuilt on every pass, so labels from an earlier pass never pile
		// up.
		clearChildren();
		items.clear();

		Iterator iterator = chartContext.tickLabelItems.getEnumerator();
		try {
			while (iterator.hasNext()) {
				FormattedValueCell cell = (FormattedValueCell) iterator.next();
				String text = cell.getText();
				ChartLabelItem item = new ChartLabelItem(text, owner);
				items.addItem(item);
				addChild(item);
			}
		} finally {
			// The enumerator is disposed only when it implements IDisposable.
			if (TypeHelper.isOfType(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// The width is split equally, e.g. 300 across 3 labels gives 100 each. With no labels this
		// float division gives no exception, and every loop below is skipped, so the height stays
		// 0.
		float itemUnit = gp.getX() / items.size();
		float height = 0;
		Iterator i = items.getEnumerator();
		try {
			while (i.hasNext()) {
				ChartLabelItem item = (ChartLabelItem) i.next();
				SizeF itemSize = item.computeLabelBounds(new PointF(itemUnit, gp.getY())).copy();
				// Each measured height grows by the markMeasured margin, and the row height is the
				// tallest result.
				itemSize.setHeight(itemSize.getHeight() + markMeasured());

				item.layout(new PointF(itemSize.copy()));

				if (itemSize.getHeight() > height) {
					height = itemSize.getHeight();
				}
			}
		} finally {
			if (TypeHelper.isOfType(i, IDisposable.class)) {
				((IDisposable) i).dispose();
			}
		}

		setWidth(gp.getX());
		setHeight(height);
	}

	/**
	 * Vertical margin per label is 15% of the owner's font size, e.g. size 10 gives 1.5.
	 */
	final float markMeasured() {
		return owner.getTextStyle().getSize() * 0.15f;
	}

	@Override
	protected void onLayout(PointF gp) {
		float w = gp.getX() / items.size();

		for (int i = 0; i < items.size(); i++) {
			// Centers each label in its slot. For width 300 and 3 labels the centers are 50, 150
			// and 250, and a label 40 wide gets offsetX 30. The vertical offset centers it in the
			// height set by onBeginLayout.
			float offset = w * i + w / 2;
			ChartLabelItem item = items.get_Item(i);
			item.setOffsetX(offset - item.getWidth5() / 2);
			item.setOffsetY(getHeight5() / 2 - item.getHeight5() / 2);
			item.markDirty();
		}
	}

	@Override
	protected void applyBounds(PointF gp) {
	}

	@Override
	protected void onPending() {
		super.onPending();
		ChartPlotLayout plot = owner.getChart();
		DataTableFormat format = (DataTableFormat) owner.getChart().getChart().getChartTitle();
		// Draws only the top, left and right edges, each as a separate line.
		if (format.hasBorderOutline()) {
			ShapeRenderer2.fillShape(new Vertex(absoluteX(), absoluteY()), new Vertex(absoluteX() + getWidth5(), absoluteY()), owner.getOutlineColor().copyOf(), (LineFormat5) format.getTextFormat().getLineFormat(), plot);
			ShapeRenderer2.fillShape(new Vertex(absoluteX(), absoluteY()), new Vertex(absoluteX(), absoluteY() + getHeight5()), owner.getOutlineColor().copyOf(), (LineFormat5) format.getTextFormat().getLineFormat(), plot);
			ShapeRenderer2.fillShape(new Vertex(absoluteX() + getWidth5(), absoluteY()), new Vertex(absoluteX() + getWidth5(), absoluteY() + getHeight5()), owner.getOutlineColor().copyOf(), (LineFormat5) format.getTextFormat().getLineFormat(), plot);
		}

		if (format.hasBorderVertical()) {
			// Draws one line at the left edge of each slot. For width 300 and 3 labels these sit
			// at relative x 0, 100 and 200, so the first one overlaps the left outline edge.
			float itemUnit = getWidth5() / items.size();
			for (int i = 0; i < items.size(); i++) {
				float offset = absoluteX() + itemUnit * i;
				ShapeRenderer2.fillShape(new Vertex(offset, absoluteY()), new Vertex(offset, absoluteY() + getHeight5()), owner.getOutlineColor().copyOf(), (LineFormat5) format.getTextFormat().getLineFormat(), plot);
			}
		}
	}
}
