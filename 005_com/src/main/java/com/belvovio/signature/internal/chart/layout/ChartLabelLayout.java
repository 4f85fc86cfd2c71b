/*
 * Builds and positions a chart's legend-style label entries from a chart group's series and then
 * draws a box behind them. The constructor gathers one ShapeLayoutItem per visible point (when
 * requiresSpecialLayout holds) or per visible series plus trendline entries, adds them as children
 * and records inside, outside and hidden flags. onBeginLayout must run before onLayout, because it
 * sets the margins and labelWidth that start as NaN. onLayout then places items either as a
 * vertical stack or as an adaptive row that falls back to a grid. When the shape settings give
 * finite bounds, applyBounds lays the items out again inside that fixed box, and onPending strokes
 * the box under a clip set to the parent's rectangle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.common.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import java.util.Iterator;

class ChartLabelLayout extends ShapeNode {
	// region Field Declarations
	private final ChartContext chartGroup;
	/**
	 * Stays empty when the group has no series; every layout method returns early or zeroes the
	 * size in that case.
	 */
	private ShapeLayoutItem[] labels = new ShapeLayoutItem[0];
	/**
	 * Set in onBeginLayout to the tallest right-part height, not a width; read through
	 * isEffectivelyVisible and passed to layoutAdaptive as its height.
	 */
	private float labelWidth = Float.NaN;
	/**
	 * All four margins stay NaN until onBeginLayout runs, and innerSize and every placement method
	 * read them.
	 */
	private float leftMargin = Float.NaN;
	private float rightMargin = Float.NaN;
	private float topMargin = Float.NaN;
	private float bottomMargin = Float.NaN;

	/**
	 * Box size taken from the MarginBox in applyBounds; onPending uses it as the width and height
	 * of the drawn rectangle.
	 */
	private float plotX;
	private float plotY;

	/**
	 * These three flags are only ever OR-ed in the constructor, from each item's left part.
	 */
	private boolean hasHiddenLabels;
	private boolean hasOutsideLabels;
	private boolean hasInsideLabels;
	/**
	 * Result of requiresSpecialLayout: it picks per-point items in the constructor and, in
	 * layoutGrid, stops the right margin from being added.
	 */
	private boolean singleSeries;

	// region Properties
	public final int markMeasured() {
		// The shape settings' position value; maxLayer tests it against 1, 2 and 4.
		return getSettings().getPosition();
	}

	public final boolean getOverlay2()
	{
		return getSettings().getOverlay();
	}

	public final float isEffectivelyVisible() {
		// Returns labelWidth, the tallest right-part height recorded by onBeginLayout, which
		// layoutStackedColumns uses to centre each item vertically.
		return labelWidth;
	}

	public final boolean maxLayer() {
		int position = markMeasured();
		// Positions 1, 2 and 4 make onLayout use layoutStackedColumns, and they are part of the
		// reverse test in the constructor.
		return position == 1 || position == 2 || position == 4;
	}

	public final boolean hasBothPlacements() {
		return hasOutsideLabels && hasInsideLabels;
	}

	public final boolean isAllInside() {
		// True only when at least one label is inside and none is outside; it chooses the margin
		// formulas and turns isOverflowing off.
		return hasInsideLabels && !hasOutsideLabels;
	}

	public final boolean hasHiddenLabels() {
		return hasHiddenLabels;
	}
	// endregion

	@Override
	public int layer() {
		return 11;
	}

	public ChartLabelLayout(ChartContext chartGroup) {
		this.chartGroup = chartGroup;
		// With no series nothing is collected, so labels stays empty and all flags stay false.
		if (chartGroup.getAllSeries().size() > 0) {
			ChartSeries firstSeries = (ChartSeries) chartGroup.getAllSeries().get_Item(0);
			int groupType = firstSeries.getSeriesModel().getType();
			// Reversal starts on only for stacked or percent-stacked column types whose position
			// passes maxLayer.
			boolean reverse = (maxLayer() && ChartTypes.isChartTypeColumn(groupType))
					&& (ChartTypes.isChartTypeStacked(groupType) || ChartTypes.isChartTypePercentStacked(groupType));
			// The test looks at the chart's whole series list, not only this group, to decide
			// between per-point and per-series entries.
			this.singleSeries = ChartLabelLayout.requiresSpecialLayout(chartGroup.getChart().getChartGroups().getSeriesList());
			GenericList<ShapeLayoutItem> items = new GenericList<ShapeLayoutItem>();
			if (this.singleSeries) {
				// Per-point mode: each point of the first series whose format is not hidden
				// becomes one entry.
				Iterator<SeriesPoint> pointIterator = (Iterator<SeriesPoint>) firstSeries.getPoints().iterator();
				try {
					while (pointIterator.hasNext()) {
						SeriesPoint seriesPoint = pointIterator.next();
						ShapeOutlineFormat fill = (ShapeOutlineFormat) seriesPoint.getSeriesData().getPoints();
						if (!fill.getHide()) {
							items.addItem(new ShapeLayoutItem(fill, seriesPoint));
						}
					}
				} finally {
					// The iterator is disposed in finally, so this also happens when the loop
					// throws.
					if (TypeHelper.isInstanceOf(pointIterator, Disposable.class)) {
						((Disposable) pointIterator).dispose();
					}
				}
			} else {
				// For group type 34, reversal is also switched on when the relevant axis lines are
				// not plot-order reversed; series on the second axis check the secondary minor
				// lines, the others the secondary major lines.
				if (groupType == 34 && (!this.singleSeries)) {
					if (firstSeries.getSeriesModel().getPlotOnSecondAxis()
							? !chartGroup.getChart().getAxisGroups().getSecondaryMinorLines().isPlotOrderReversed()
							: !chartGroup.getChart().getAxisGroups().getSecondaryMajorLines().isPlotOrderReversed()) {
						reverse = true;
					}
				}
				for (int i = 0; i < chartGroup.getAllSeries().size(); i++) {
					// With reverse set the index runs from the end, e.g. three series give i=0→2,
					// 1→1, 2→0.
					int num = reverse ? chartGroup.getAllSeries().size() - (i + 1)
							: i;
					ShapeOutlineFormat shapeOutlineFormat = (ShapeOutlineFormat) ((ChartSeries) chartGroup
							.getAllSeries().get_Item(num)).getSeriesModel().getFill();
					if (!shapeOutlineFormat.getHide()) {
						items.addItem(new ShapeLayoutItem(shapeOutlineFormat,
								(ChartSeries) chartGroup.getAllSeries().get_Item(num)));
					}
				}
				// Trendline entries from each series' getSeriesLabels are appended after all
				// series entries.
				Iterator<ChartSeries> iterator = chartGroup.getAllSeries()
						.iterator();
				try {
					while (iterator.hasNext()) {
						ChartSeries chartSeries = iterator.next();
						Iterator<TrendlineContext> trendlineIterator = (Iterator<TrendlineContext>) chartSeries
								.getSeriesLabels().iterator();
						try {
							while (trendlineIterator.hasNext()) {
								TrendlineContext trendlineGroup = trendlineIterator.next();
								ShapeOutlineFormat fill = (ShapeOutlineFormat) trendlineGroup
										.getTrendlineModel().getFill();
								if (!fill.getHide()) {
									items.addItem(new ShapeLayoutItem(fill,
											trendlineGroup));
								}
							}
						} finally {
							if (TypeHelper.isInstanceOf(trendlineIterator,
									Disposable.class)) {
								((Disposable) trendlineIterator).dispose();
							}
						}
					}
				} finally {
					if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
						((Disposable) iterator).dispose();
					}
				}
			}
			if (reverse) {
				// In the per-series branch the series were already collected back to front, so
				// this reversal restores them; e.g. C,B,A,T becomes T,A,B,C, with the trendline
				// entry first.
				items.reverse();
			}
			this.labels = (ShapeLayoutItem[]) items
					.toArray(new ShapeLayoutItem[0]);
			// Children are added in the final order, which is also the placement order used by
			// every layout method.
			for (ShapeLayoutItem shapeLayoutItem : this.labels) {
				addChild(shapeLayoutItem);
			}
			for (ShapeLayoutItem shapeLayoutItem2 : this.labels) {
				DataLabel leftPart = shapeLayoutItem2.getLeftPart();
				// A true markMeasured on the left part counts as inside and a false one as
				// outside; only outside labels feed hasHiddenLabels, via hasDashedBorder.
				this.hasOutsideLabels |= !leftPart.markMeasured();
				this.hasInsideLabels |= leftPart.markMeasured();
				if (!leftPart.markMeasured()) {
					this.hasHiddenLabels |= leftPart.hasDashedBorder();
				}
			}
		}
	}

	@Override
	protected void onBeginLayout(PointF point) {
		if (this.labels.length == 0) {
			return;
		}
		float maxHeight = 0.0f;
		float maxWidth = 0.0f;
		// Only the right part's size is measured here, before the items themselves have been laid
		// out.
		for (ShapeLayoutItem shapeLayoutItem : this.labels) {
			SizeF copy = shapeLayoutItem.getRightPart().getSize().copy();
			maxHeight = MathUtils.maxFloat(maxHeight, copy.getHeight());
			maxWidth = MathUtils.maxFloat(maxWidth, copy.getWidth());
		}
		this.labelWidth = maxHeight;
		if (isAllInside()) {
			// All inside: left margin is max(3, 0.08w+2) and right margin is max(3, 0.035w+3); for
			// a widest part of 50 that gives 6 and 4.75.
			this.leftMargin = MathUtils.maxFloat(3.0f,
					(float) ((maxWidth * 0.08d) + 2.0d));
			this.rightMargin = MathUtils.maxFloat(3.0f,
					(float) ((maxWidth * 0.035d) + 3.0d));
			this.topMargin = 3.0f;
			this.bottomMargin = 3.0f;
		} else {
			this.leftMargin = 3.0f;
			// Otherwise the right margin is 3+min(1, 0.09w), so at most 4 (w=50 gives 4), and it
			// drops to 0 with the top and bottom margins when the tallest part exceeds 90.
			this.rightMargin = isOverflowing(maxHeight) ? 0.0f
					: (3.0f + ((float) MathUtils.minDoubleOf(1.0d,
							maxWidth * 0.09d)));
			this.topMargin = isOverflowing(maxHeight) ? 0.0f : 3.0f;
			this.bottomMargin = isOverflowing(maxHeight) ? 0.0f : 3.0f;
		}
		// Items are measured in the space left after the margins just set, so they must be set
		// first.
		PointF available = innerSize(point);
		for (ShapeLayoutItem shapeLayoutItem2 : this.labels) {
			shapeLayoutItem2.layout(available);
		}
		// After measuring, a laid-out item taller than 90 zeroes the top and bottom margins and
		// puts the right margin back to 3.
		if (!isAllInside()) {
			float maxItemHeight = 0.0f;
			for (ShapeLayoutItem shapeLayoutItem3 : this.labels) {
				maxItemHeight = MathUtils.maxFloat(maxItemHeight, shapeLayoutItem3.getHeight5());
			}
			if (isOverflowing(maxItemHeight)) {
				this.bottomMargin = 0.0f;
				this.topMargin = 0.0f;
				this.rightMargin = 3.0f;
			}
		}
	}

	@Override
	protected void onLayout(PointF point) {
		if (this.labels.length == 0) {
			return;
		}
		SizeF sizeF = new SizeF();
		PointF available = innerSize(point);
		if (maxLayer()) {
			// The result is copied into sizeF so this node's own size becomes the extent of the
			// arrangement.
			layoutStackedColumns(this.labels, available).copyTo(sizeF);
		} else {
			layoutAdaptive(this.labels, this.labelWidth, available)
					.copyTo(sizeF);
		}
		setWidth(sizeF.getWidth());
		setHeight(sizeF.getHeight());
	}

	@Override
	protected void applyBounds(PointF point) {
		if (this.labels.length == 0) {
			setWidth(0.0f);
			setHeight(0.0f);
		} else if (hasValidBounds()) {
			// The caller must pass a MarginBox here; any other PointF fails this cast.
			final MarginBox marginBox = (MarginBox) point;
			this.plotX = marginBox.getMarginX();
			this.plotY = marginBox.getMarginY();
			// Items are measured in the box less 5 horizontally and 4 vertically, then wrapped
			// across the full box; without finite bounds the size is left as it is.
			PointF itemSpace = new PointF((this.plotX - 4.0f) - 1.0f,
					this.plotY - 4.0f);
			for (ShapeLayoutItem shapeLayoutItem : this.labels) {
				shapeLayoutItem.layout(itemSpace);
			}
			layoutWrapped(this.labels, new PointF(this.plotX, this.plotY));
		}
	}

	@Override
	protected void onPending() {
		// The clip covers the parent's absolute rectangle, so nothing is drawn outside it.
		FloatRectangle floatRectangle = new FloatRectangle(
				findParent().absoluteX(),
				findParent().absoluteY(),
				findParent().getWidth5(),
				findParent().getHeight5());
		RenderSwitch drawingClip = new RenderSwitch(this.chartGroup);
		drawingClip.begin(floatRectangle.copy());
		// end() sits in finally so the clip is always closed, even when drawing throws.
		try {
			// With explicit bounds the box is this node's absolute position at size plotX by
			// plotY; otherwise it is getBounds().
			FloatRectangle copy = (hasValidBounds() ? new FloatRectangle(
					absoluteX(), absoluteY(), this.plotX, this.plotY) : getBounds()).copy();
			OverlayShape shape = this.chartGroup.getChart().getShape();
			// Empty or negative boxes are not drawn.
			if (copy.getWidth() > 0.0f && copy.getHeight() > 0.0f) {
				ShapeRenderer2.strokeShape(ArgbColor.empty.copyOf(),
						ArgbColor.empty.copyOf(),
						chartGroup,
						copy.copy(),
						(LineFormatImpl) shape.getTextFormat().getFill(),
						(FillFormatImpl) shape.getTextFormat().getLatinFont());
			}
		} finally {
			drawingClip.end();
		}
	}

	private SizeF layoutStackedColumns(ShapeLayoutItem[] labels,
									   PointF size) {
		float labelHeight = 0.0f;
		float labelWidth = 0.0f;
		for (ShapeLayoutItem item : labels) {
			labelHeight = MathUtils.maxFloat(labelHeight, item.getHeight5());
			labelWidth = MathUtils.maxFloat(labelWidth, item.getWidth5());
		}
		float y = getTopMargin();
		float x = getLeftMargin();
		// Gap is 4+max(2, 20/labelHeight); labelHeight 10 gives 6 and labelHeight 5 gives 8. Items
		// taller than 180 in total cut it to 2 when not all inside.
		float spacing = 4.0f + MathUtils.maxFloat(2.0f,
				1.0f / labelHeight * 20.0f);
		if (isOverflowing(labelHeight / 2.0f)) {
			spacing = 2.0f;
		}
		float maxRight = 0.0f;
		float maxBottom = 0.0f;
		for (ShapeLayoutItem item : labels) {
			// Centring offset against labelWidth: labelWidth 12 and an item of 8 give 2; items
			// taller than labelWidth get 0.
			float height = MathUtils.maxFloat(0.0f,
					(isEffectivelyVisible() - item.getHeight5()) / 2.0f);
			float itemHeight = labelHeight - height;
			item.setOffsetX(x);
			item.setOffsetY(y + height);
			// An item at least as tall as the available height is marked to skip layout and adds
			// nothing to the extent, but y still advances past it.
			if (item.getHeight5() < size.getY()) {
				maxRight = MathUtils.maxFloat(maxRight,
						item.getOffsetX() + item.getWidth5());
				// If the next slot still fits, the bottom grows by the slot height; otherwise by
				// the larger of the item height and half the space left.
				if (y + labelHeight + spacing < size.getY()) {
					maxBottom = MathUtils.maxFloat(maxBottom,
							item.getOffsetY() + itemHeight);
				} else {
					maxBottom = MathUtils.maxFloat(maxBottom,
							item.getOffsetY() + MathUtils.maxFloat(
									item.getHeight5(),
									(size.getY() - y - spacing - item.getHeight5()) / 2.0f));
				}
			} else {
				item.setSkipLayout(true);
			}
			y += labelHeight + spacing;
			item.markDirty();
		}
		// Left and top margins are already inside the offsets, so only the right and bottom
		// margins are added.
		return new SizeF(maxRight + getRightMargin(), maxBottom + getBottomMargin());
	}

	private SizeF layoutAdaptive(ShapeLayoutItem[] layoutItems,
								 float height,
								 PointF size
	) {
		float sum = 0.0f;
		float maxHeight = 0.0f;
		for (ShapeLayoutItem item : layoutItems) {
			sum += item.getWidth5();
			maxHeight = MathUtils.maxFloat(maxHeight, item.getHeight5());
		}
		// Entries go on one row only when their widths add up to less than the available width;
		// otherwise layoutGrid takes over.
		if (sum < size.getX()) {
			float y = getTopMargin();
			// Unlike the field of the same name, this local flag checks only this group: exactly
			// one series, of pie type.
			boolean singleSeries = chartGroup.getAllSeries().size() == 1
					&& ChartTypes.isChartTypePie(((ChartSeries) chartGroup.getAllSeries().get_Item(0)).getSeriesModel().getType());
			float spacing;
			float x;
			if (!singleSeries) {
				// Gap is max(1, min(4+0.35h, free/count)); h=10, width 200, widths summing to 150
				// across 5 items gives min(7.5, 10) = 7.5.
				spacing = MathUtils.maxFloat(1.0f, MathUtils.minFloat(
						4.0f + (height * 0.35f),
						(size.getX() - sum) / layoutItems.length));
				x = spacing;
			} else {
				spacing = MathUtils.maxFloat(1.0f, MathUtils.minFloat(
						2.0f + (height * 0.4f),
						(size.getX() - sum) / layoutItems.length));
				// Pie rows start at the left margin plus 0.45 of a gap instead of one full gap.
				x = getLeftMargin() + spacing * 0.45f;
			}
			for (ShapeLayoutItem item2 : layoutItems) {
				// Hidden items keep their old offsets and take no space, but are still marked
				// dirty.
				if (item2.isVisible2()) {
					item2.setOffsetX(x);
					item2.setOffsetY(y + ((maxHeight - item2.getHeight5()) / 2.0f));
					x += item2.getWidth5() + spacing;
				}
				item2.markDirty();
			}
			// x has run one gap past the last item; e.g. 7.5+150+5×7.5 = 195, minus 7.5 plus 7.5
			// gives 195 for the non-pie case.
			float width = (x - spacing);
			if (!singleSeries) {
				width += spacing;
			} else {
				width += getRightMargin();
			}
			float totalHeight = getTopMargin() + maxHeight + getBottomMargin();
			return new SizeF(width, totalHeight);
		}
		// entries do not fit on one line: arrange them in a grid
		return layoutGrid(layoutItems, height, size);
	}

	private SizeF layoutGrid(ShapeLayoutItem[] labels, float labelWidth, PointF space) {
		// One-element arrays act as out parameters that computeGridSize fills with the row and
		// column counts.
		int[] rowCount = new int[]{
				0
		};
		int[] colCount = new int[]{
				0
		};
		SizeF gridSize = computeGridSize(labels, space, rowCount, colCount);
		SizeF size = gridSize.copy();
		int rows = rowCount[0];
		int cols = colCount[0];
		// Column gap is max(5, 3+0.2h), capped by the width the cells leave free per column.
		float columnSpacing = MathUtils.minFloat(
				MathUtils.maxFloat(5.0f, 3.0f + (labelWidth * 0.2f)),
				(space.getX() - (size.getWidth() * cols)) / cols);
		float rowSpacing = 3.0f + (0.2f * labelWidth);
		float y = getTopMargin();
		int index = 0;
		for (int row = 0; row < rows; row++) {
			// Cells fill row by row, and the loops stop once every item is placed, so the last row
			// may be short.
			if (index >= labels.length) {
				break;
			}
			float x = getLeftMargin();
			for (int col = 0; col < cols; col++) {
				if (index >= labels.length) {
					break;
				}
				ShapeLayoutItem shapeLayoutItem = labels[index];
				shapeLayoutItem.setOffsetX(x);
				shapeLayoutItem.setOffsetY(y + ((size.getHeight() - shapeLayoutItem.getHeight5()) / 2.0f));
				// Every item is resized to the common cell, the widest width and 0.93 of the
				// tallest height.
				shapeLayoutItem.setWidth(size.getWidth());
				shapeLayoutItem.setHeight(size.getHeight());
				shapeLayoutItem.markDirty();
				x += size.getWidth() + columnSpacing;
				index++;
				// An item whose row starts below the available height is skipped.
				shapeLayoutItem.setSkipLayout(y > space.getY());
			}
			y += size.getHeight() + rowSpacing;
		}
		return new SizeF(
				(getLeftMargin() + (size.getWidth() * cols) + (columnSpacing * (cols - 1)) + ((!this.singleSeries && isAllInside()) ? getRightMargin() : 0.0f)),
				getTopMargin() + (size.getHeight() * rows) + (rowSpacing * (rows - 1)) + getBottomMargin());
	}

	private static void layoutWrapped(ShapeLayoutItem[] layoutItems, PointF size) {
		float kMaxVertical = 0.0f;
		float kMaxHorizontal = 0.0f;
		for (ShapeLayoutItem shapeLayoutItem : layoutItems) {
			// Total width, with 1 extra per item, decides whether all items fit on one row.
			kMaxVertical += shapeLayoutItem.getWidth5() + 1.0f;
			kMaxHorizontal = MathUtils.maxFloat(kMaxHorizontal, shapeLayoutItem.getHeight5());
		}
		if (kMaxVertical < size.getX()) {
			// Free width is split into count+1 equal gaps; width 100 with items of 20 and 20 gives
			// (100-42)/3 ≈ 19.33 before, between and after.
			float delta = (size.getX() - kMaxVertical) / (float) (layoutItems.length + 1);
			float offset = delta;
			for (int i = 0; i < layoutItems.length; i++) {
				ShapeLayoutItem shapeLayoutItem = layoutItems[i];
				shapeLayoutItem.setOffsetX(offset);
				shapeLayoutItem.setOffsetY((size.getY() - kMaxHorizontal) / 2.0f);
				// Items whose right edge, floored, passes the ceiling of the box width are
				// skipped.
				shapeLayoutItem.setSkipLayout(
						MathUtils.floor(offset + shapeLayoutItem.getWidth5()) > MathUtils.ceiling(size.getX()));
				offset += shapeLayoutItem.getWidth5() + delta;
			}
		} else {
			int[] rowCount = new int[]{
					0
			};
			int[] colCount = new int[]{
					0
			};
			SizeF gridSize = computeGridSize(layoutItems, size, rowCount, colCount);
			SizeF size2 = gridSize.copy();
			int rows = rowCount[0];
			int cols = colCount[0];
			int margin = 0;
			// With more than one column the grid is computed again in a box 4 smaller each way,
			// and columns start 2 in.
			if (cols > 1) {
				rowCount[0] = rows;
				colCount[0] = cols;
				computeGridSize(layoutItems,
						new PointF(size.getX() - 4.0f, size.getY() - 4.0f),
						rowCount,
						colCount).copyTo(size2);
				rows = rowCount[0];
				cols = colCount[0];
				margin = 2;
			}
			// Columns get equal slots of box width divided by column count, and each cell is
			// centred in its slot.
			double offset = size.getX() / cols;
			double rowHeight = MathUtils.maxFloat(size2.getHeight(), size.getY() / rows);
			// The 1e-5 keeps an exact quotient that rounds just under a whole number from losing a
			// row; e.g. height 60, 4 rows, cells of 20 give rowHeight 20 and 3 rows fit. At least
			// one row is kept.
			int rowsFit = TypeHelper.toInt(MathUtils.floor((size.getY() / rowHeight) + 1.0E-5d), 14);
			if (rowsFit == 0) {
				rowsFit = 1;
			}
			double cellHeight = size.getY() / rowsFit;
			// Rows start about 0.035 of a cell above the top.
			double y = (-0.034999996423721313d * cellHeight);
			int index = 0;
			for (int row = 0; row < rows; row++) {
				if (index >= layoutItems.length) {
					break;
				}
				double x = (double) margin;
				for (int col = 0; col < cols; col++) {
					if (index >= layoutItems.length) {
						break;
					}
					ShapeLayoutItem shapeLayoutItem2 = layoutItems[index];
					shapeLayoutItem2
							.setOffsetX((float) (x + ((offset - size2.getWidth()) / 2.0d) + 2.0d));
					shapeLayoutItem2
							.setOffsetY((float) (y + ((cellHeight - size2.getHeight()) / 2.0d)));
					// Items in rows whose bottom, floored, passes the ceiling of the box height
					// are skipped, which covers rows beyond rowsFit.
					shapeLayoutItem2
							.setSkipLayout(MathUtils.floor(y + cellHeight) > MathUtils.ceiling(size.getY()));
					x += offset;
					index++;
				}
				y += cellHeight;
			}
		}
	}

	/**
	 * Cells are the widest item by 0.93 of the tallest; rows = ceil(n/perRow) and columns =
	 * ceil(n/rows) balance the rows, e.g. 7 items with 5 per row give 2 rows of 4.
	 */
	private static SizeF computeGridSize(ShapeLayoutItem[] layoutItems, PointF size, int[] rowsCount, int[] columnsCount) {
		float kMaxHorizontal = 0.0f;
		float kVerticalp = 0.0f;
		for (ShapeLayoutItem item : layoutItems) {
			kMaxHorizontal = MathUtils.maxFloat(kMaxHorizontal, item.getWidth5());
			kVerticalp = MathUtils.maxFloat(kVerticalp, item.getHeight5() * 0.93f);
		}
		int perRow = TypeHelper.toInt(MathUtils.floor(size.getX() / kMaxHorizontal), 14);
		rowsCount[0] = TypeHelper.toInt(MathUtils.ceiling((float) layoutItems.length / perRow), 14);
		columnsCount[0] = TypeHelper.toInt(MathUtils.ceiling((float) layoutItems.length / rowsCount[0]), 14);
		return new SizeF(kMaxHorizontal, kVerticalp);
	}

	private PointF innerSize(PointF point) {
		// NaN margins, before onBeginLayout runs, make both results NaN.
		float x = point.getX() - getLeftMargin() - getRightMargin();
		float y = point.getY() - getTopMargin() - getBottomMargin();
		return new PointF(x, y);
	}

	private boolean isOverflowing(float f) {
		// The 90-unit limit applies only when some label is outside.
		return !isAllInside() && f > 90.0f;
	}

	private boolean hasValidBounds() {
		PropertyMap shape = getSettings();
		float x = shape.getX();
		float y = shape.getY();
		float width = shape.getWidth();
		float height = shape.getHeight();
		// Explicit bounds count only when all four settings values are finite numbers.
		return !DoubleUtils.isNaNOrInfinite(x) && !DoubleUtils.isNaNOrInfinite(y) && !DoubleUtils.isNaNOrInfinite(width)
				&& !DoubleUtils.isNaNOrInfinite(height);
	}

	private PropertyMap getSettings() {
		return (PropertyMap) chartGroup.getChart().getShape();
	}

	private float getTopMargin() {
		return topMargin;
	}

	private float getBottomMargin() {
		return bottomMargin;
	}

	private float getRightMargin() {
		return rightMargin;
	}

	private float getLeftMargin() {
		return leftMargin;
	}

	// region Introspection

	static boolean requiresSpecialLayout(RecipientEntry groups) {
		// One series: pies always qualify, doughnuts only with varied colours, any other varied
		// series qualifies, and area and stock never do.
		if (groups.size() == 1) {
			ChartSeries2 series2 = groups.getSeries(0);
			int type = series2.getType();
			if (ChartTypes.isChartTypePie(type)) {
				return true;
			}
			if (ChartTypes.isChartTypeDoughnut(type)) {
				return series2.isColorVaried();
			}
			if (series2.isColorVaried()) {
				return true;
			} else if (ChartTypes.isChartTypeArea(type) || ChartTypes.isChartTypeStock(type)) {
				return false;
			} else {
				// Other types qualify when any point's fill format or marker settings override the
				// series' own.
				if (series2.getPicture().size() > 0) {
					SymbolSettings marker = series2.getSeriesLine();
					TextFormat format = series2.getDataSource();
					Iterator<ChartSeries3> iterator = series2.getPicture().iterator();
					try {
						while (iterator.hasNext()) {
							ChartSeries3 point = iterator.next();
							if (isFormatDifferent(format, point.getFillFormat(), false)
									|| isSeriesFormatDifferent(marker, point.getErrorBars())) {
								return true;
							}
						}
					} finally {
						if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
							((Disposable) iterator).dispose();
						}
					}
				}
				return false;
			}
		}
		// several groups: true only if all are pies or all are varied-color doughnuts
		boolean kDoughnut = true;
		boolean kPie = true;
		Iterator<ChartSeries2> iterator = groups.iterator();
		try {
			// The loop stops once both flags are false; an empty list reaches the return true at
			// once.
			do {
				if (!iterator.hasNext()) {
					return true;
				}
				ChartSeries2 series2 = iterator.next();
				int type = series2.getType();
				if (kDoughnut) {
					kDoughnut = ChartTypes.isChartTypeDoughnut(type) && series2.isColorVaried();
				}
				if (kPie) {
					kPie = ChartTypes.isChartTypePie(type);
				}
			} while (kDoughnut || kPie);
			return false;
		} finally {
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	private static boolean isSeriesFormatDifferent(SymbolSettings kMacro,
			SymbolSettings kMoveFromRangeEnd) {
		// The same reference or a null on either side counts as no difference.
		if (kMacro != kMoveFromRangeEnd && kMacro != null && kMoveFromRangeEnd != null) {
			// A size of 0 or a symbol of -1 on the second marker means it is not set, so it is not
			// compared.
			if (kMacro.getSize() != kMoveFromRangeEnd.getSize() && kMoveFromRangeEnd.getSize() != 0) {
				return true;
			}
			if (kMacro.getSymbol() != kMoveFromRangeEnd.getSymbol() && kMoveFromRangeEnd.getSymbol() != -1) {
				return true;
			}
			if (isFormatDifferent(kMacro.getFillFormat(), kMoveFromRangeEnd.getFillFormat(), true)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isFormatDifferent(TextFormat textFormat, TextFormat textFormat2, boolean compareDetails) {
		if (textFormat != textFormat2 && textFormat != null && textFormat2 != null) {
			// Without details, any defined fill type or defined line format on the second counts
			// as a difference, whatever the first holds.
			if (compareDetails) {
				if (isFillDifferent(textFormat.getLatinFont(), textFormat2.getLatinFont())) {
					return true;
				}
				if (isLineFormatDifferent(textFormat.getFill(), textFormat2.getFill())) {
					return true;
				}
			} else if (textFormat2.getLatinFont().getFillType() != -1) {
				return true;
			} else {
				if (!textFormat2.getFill().isFormatNotDefined()) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isFillDifferent(PictureFill pictureFill,
			PictureFill pictureFill2) {
		// A fill type of -1 on the second means not set, which counts as equal; only types 1 to 4
		// compare their contents.
		if (pictureFill2.getFillType() != -1) {
			if (pictureFill.getFillType() != pictureFill2.getFillType()) {
				return true;
			}
			switch (pictureFill2.getFillType()) {
				case 1:
					return isColorDifferent(pictureFill.getPictureColor(), pictureFill2.getPictureColor());
				case 2:
					return isGradientDifferent(pictureFill.getPictureTile(), pictureFill2.getPictureTile());
				case 3:
					return isPatternDifferent(pictureFill.getPictureStretch(), pictureFill2.getPictureStretch());
				case 4:
					return pictureFill.getPictureBlip().getBlipId() != pictureFill2.getPictureBlip().getBlipId();
				default:
					break;
			}
		}
		return false;
	}

	private static boolean isLineFormatDifferent(LineFormatReadable lineFormatReadable,
			LineFormatReadable lineFormatReadable2) {
		// An undefined second line format counts as equal; otherwise every line property and the
		// fill type are compared, then the fill contents for types 1 to 3.
		if (!lineFormatReadable2.isFormatNotDefined()) {
			if (lineFormatReadable.getAlignment() != lineFormatReadable2.getAlignment()
					|| lineFormatReadable.getBeginArrowheadLength() != lineFormatReadable2
							.getBeginArrowheadLength()
					|| lineFormatReadable.getBeginArrowheadStyle() != lineFormatReadable2
							.getBeginArrowheadStyle()
					|| lineFormatReadable.getBeginArrowheadWidth() != lineFormatReadable2
							.getBeginArrowheadWidth()
					|| lineFormatReadable.getCapStyle() != lineFormatReadable2.getCapStyle()
					|| lineFormatReadable.getDashStyle() != lineFormatReadable2.getDashStyle()
					|| lineFormatReadable.getEndArrowheadLength() != lineFormatReadable2
							.getEndArrowheadLength()
					|| lineFormatReadable.getEndArrowheadStyle() != lineFormatReadable2
							.getEndArrowheadStyle()
					|| lineFormatReadable.getEndArrowheadWidth() != lineFormatReadable2
							.getEndArrowheadWidth()
					|| lineFormatReadable.getJoinStyle() != lineFormatReadable2.getJoinStyle()
					|| !ArrayHelper.floatEquals(lineFormatReadable.getMiterLimit(), lineFormatReadable2.getMiterLimit())
					|| lineFormatReadable.getStyle() != lineFormatReadable2.getStyle()
					|| lineFormatReadable.getFormatState().getFillType() != lineFormatReadable2
							.getFormatState().getFillType()) {
				return true;
			}
			switch (lineFormatReadable.getFormatState().getFillType()) {
			case 1:
				return isColorDifferent(
						lineFormatReadable.getFormatState().getPictureColor(),
						lineFormatReadable2.getFormatState().getPictureColor());
			case 2:
				return isGradientDifferent(
						lineFormatReadable.getFormatState().getPictureTile(),
						lineFormatReadable2.getFormatState().getPictureTile());
			case 3:
				return isPatternDifferent(
						lineFormatReadable.getFormatState().getPictureStretch(),
						lineFormatReadable2.getFormatState().getPictureStretch());
			default:
				break;
			}
		}
		return false;
	}

	private static boolean isGradientDifferent(IntMap intMap, IntMap intMap2) {
		// Scalar gradient properties and stop counts are checked first, so the paired stop loop
		// below never indexes past either list.
		if (intMap.getGradientDirection() != intMap2.getGradientDirection()
				|| intMap.getGradientShape() != intMap2.getGradientShape()
				|| intMap.getLinearGradientAngle() != intMap2.getLinearGradientAngle()
				|| intMap.getLinearGradientScaled() != intMap2.getLinearGradientScaled()
				|| intMap.getTileFlip() != intMap2.getTileFlip()
				|| intMap.getGradientStops().size() != intMap2.getGradientStops().size()) {
			return true;
		}
		for (int i = 0; i < intMap.getGradientStops().size(); i++) {
			GradientStop3 item = intMap.getGradientStops().getItem(i);
			GradientStop3 item2 = intMap2.getGradientStops().getItem(i);
			if (!ArrayHelper.floatEquals(item.getPosition(), item2.getPosition())
					|| isColorDifferent(item.getColorFormat(), item2.getColorFormat())) {
				return true;
			}
		}
		return false;
	}

	private static boolean isPatternDifferent(PatternFill2 patternFill2,
			PatternFill2 patternFill22) {
		// Patterns match only when the style and both colours match.
		if (patternFill2.getPatternStyle() == patternFill22.getPatternStyle()
				&& !isColorDifferent(patternFill2.getForeground(), patternFill22.getForeground()) &&
				!isColorDifferent(patternFill2.getBackground(), patternFill22.getBackground())) {
			return false;
		}
		return true;
	}

	private static boolean isColorDifferent(FontCharMetrics fontCharMetrics,
			FontCharMetrics fontCharMetrics2) {
		// Different colour types count as different; the same type, or the same object, falls
		// through to an ARGB comparison.
		if (!((fontCharMetrics == fontCharMetrics2) || fontCharMetrics.getColorType() == fontCharMetrics2.getColorType())) {
			return true;
		}
		// Both arguments must be SolidColorFormat here; otherwise the cast throws
		// ClassCastException.
		return ((SolidColorFormat) fontCharMetrics).getColorValue().toArgb()
				!= ((SolidColorFormat) fontCharMetrics2).getColorValue().toArgb();
	}
	// endregion
}
