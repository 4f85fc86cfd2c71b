/*
 * Lays out the bubbles of one data series together with their data labels, leader lines and
 * trendlines. The constructor creates a ShapeLayout for every point, plus a label and possibly a
 * leader line for points that have values and visible labels. onBeginLayout sizes each bubble from
 * three inputs: the group's largest bubble, the chart area's size ratio and the series bubble
 * scale. It then lays out labels, leader lines and trendlines in that order before completing the
 * layout.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.components.office.slides.impl.utils.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.DoubleHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.MathUtils;

import java.util.Iterator;

class PlotLayout extends DataLabelsLayout {
	PlotLayout(PlotGroup parent, ChartSeries5 series) {
		super(parent, series);

		Iterator iterator = getChart().getPoints().iterator();
		try {
			while (iterator.hasNext()) {
				SeriesPoint point = ((SeriesPoint) iterator.next());

				ShapeLayout labelShape = new ShapeLayout(point);
				this.points.addItem(labelShape);
				this.addChild(labelShape);
				// Points with missing values still get a shape, so points has one entry per series
				// point, but they get no label or leader line.
				if (!labelShape.getOwner().hasMissingValue()) {
					if (point.getAxisLabel() != null && point.getAxisLabel().isVisible()) {
						DataLabelElement dataLabel = new DataLabelElement(labelShape);
						this.dataLabels.addItem(dataLabel);
						this.addChild(dataLabel);

						// A leader line is added when either the point's own label options or the
						// series default label options turn leader lines on.
						if (point.getAxisLabel().getLabelFormat().getOptions().getShowLeaderLines()
								|| series.getSeriesModel().getDataLabels().getDefaultOptions().getShowLeaderLines()) {
							ShapePathBuilder2 leaderLine = new ShapePathBuilder2(point);
							this.leaderLines.addItem(leaderLine);
							this.addChild(leaderLine);
						}
					}
				}
			}
		} finally {
			// The iterator is disposed only when it implements Disposable; every loop in this
			// class closes this way.
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	@Override
	protected void onBeginLayout(PointF availableSize) {
		this.setWidth(availableSize.getX());
		this.setHeight(availableSize.getY());
		// The group must be a ChartGroupLayout2. Its largest bubble size is read once here and
		// used for every point.
		ChartGroupLayout2 group = TypeHelper.castAs(this.getGroup(), ChartGroupLayout2.class);

		// largest bubble size in the group
		double scale = group.getMaxBubbleSize();

		float factor = this.getSizeRatio();

		// radius = sqrt(PI * factor^2 / scale * bubbleSize / PI) * bubbleScale / 100
		for (int i = 0; i < points.size(); i++) {
			// A point whose bubble size is NaN is laid out at zero size.
			if (DoubleHelper.isNaN(points.get_Item(i).getOwner().getBubbleSize())) {
				points.get_Item(i).layout(new PointF(0.0F, 0.0F));
			} else {
				// The radius works out to factor times sqrt(bubbleSize / scale), times bubbleScale
				// / 100. For example, with factor 50, scale 100 and size 25: 3.1416 * 2500 / 100 =
				// 78.54, and sqrt(25 * 78.54 / 3.1416) = 25. A bubble scale of 100 keeps the
				// radius at 25.
				float raduis = (float) (Math.PI * MathUtils.pow(factor, 2) / scale);
				raduis = (float) MathUtils.sqrt(points.get_Item(i).getOwner().getBubbleSize() * raduis / Math.PI);
				float scaleFactor = this.points.get_Item(i).getOwner().getChart()
						.getSeriesModel().getBubbleScale() / 100.0F;
				raduis *= scaleFactor;

				// half of the bubble's line width
				LineFormatReadable line = this.points.get_Item(i).getOwner().getSeriesData()
						.getFormat().getLine();
				// When the point has no line format of its own, the series line format is used
				// instead.
				if (line.isFormatNotDefined()) {
					line = this.getChart().getSeriesModel().getFormat().getLine();
				}
				// Half the line width is taken off the diameter, and a NaN width counts as 0. For
				// example, a radius of 25 with a width-2 line gives a 49 by 49 layout.
				float lineWidth = DoubleHelper.isNaN(line.getWidth()) ? 0
						: (float) line.getWidth() / 2;
				points.get_Item(i).layout(new PointF(raduis * 2
						- lineWidth, raduis * 2 - lineWidth));
			}
		}

		// Labels are laid out at their own measured size, not the available size.
		Iterator iterator = this.dataLabels.iterator();
		try {
			while (iterator.hasNext()) {
				LabelLayout label = (LabelLayout) iterator.next();
				label.layout(label.getLabelSize());
			}
		} finally {
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		// Leader lines and trendlines are laid out against the whole available size.
		iterator = this.leaderLines.iterator();
		try {
			while (iterator.hasNext()) {
				((ShapePathBuilder2) iterator.next()).layout(availableSize);
			}
		} finally {
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		iterator = this.trendlines.iterator();
		try {
			while (iterator.hasNext()) {
				((TrendlineBase) iterator.next()).layout(availableSize);
			}
		} finally {
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		this.completeLayout(availableSize);
	}

	/***  Returns the smaller side of the chart area bounds divided by 8.4.   */
	final float getSizeRatio() {
		// The chart area is found three parents up, and its default bounds are computed for the
		// canvas width and height.
		ChartAreaLayout chartArea = TypeHelper.castAs(this.getParent().getParent().getParent(),
				ChartAreaLayout.class);
		BoundingBox bound = chartArea
				.defaultBounds(new PointF(
						this.getChart().getCanvas().getWidth(), this.getChart().getCanvas().getHeight()));
		float size = MathUtils.minFloat(bound.getWidth(), bound.getHeight());

		// For example, default bounds of 420 by 300 give 300 / 8.4, about 35.7.
		return size / 8.4F;
	}
}
