/*
 * Measures and draws a chart's data table. The table has a header row of category labels, optional
 * rows of category-group labels, and one row per series holding its name, an optional legend key
 * and each point's formatted value. measureChart and computeHeight size the table from text
 * measurements of series names, category labels and group labels; computeHeight also stores the
 * header height on the data-table context. DrawSeries draws the borders, the header, the group
 * rows (through drawSeriesGroups and drawCategoryLines) and the series rows, all through
 * TextMeasurer2 and ShapeRenderer2, with colors and styles taken from context.getDataTable(). The
 * instance members hold no state, so copies and equality treat every instance alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

class ChartRenderer extends ArrayEnumeratorBase
{
	/**
	 * x and y are the top-left of the value columns, which are width wide; series names go in a
	 * strip of bounds.getWidth() to the left of x. Nothing is drawn unless the chart has a data
	 * table.
	 */
	static void DrawSeries(int x, int y, int width, boolean reversed, ChartContext context)
	{
		if (!context.getChart().hasDataTable())
		{
			return;
		}

		DataTableFormat dataTableFormat = (DataTableFormat)context.getChart().getDataTableFormat();
		int labelHeight = TextMeasurer2.measureTextSize("a", context.getDataTable().createStyle()).copy().getWidth();
		// margin scales the measured width of "a" by the axis label offset over 300, with integer
		// division: width 9 and offset 100 give 900 / 300 = 3, while width 7 gives 700 / 300 = 2.
		int margin = (labelHeight * context.getPrimaryCategoryAxis().getLabelOffset()) / 300;

		Size bounds = context.getDataTable().getColorScheme().copy();
		// The series rows start getRowIndex() below y, which is also where legendRect begins, so
		// tableHeight adds that band above them.
		int tableHeight = bounds.getHeight() + context.getDataTable().getRowIndex();
		SizeF legendEntrySize = ChartAxisLabelLayout.measureAxisLabels(context).copy();

		GenericList<SeriesEntry> orderedSeries = ChartAxisLabelLayout.orderSeriesGroups(true, reversed, context.getDataTable().getItems(), context);

		// cellRect spans only the value columns, from the top of the table down. legendRect spans
		// only the series rows, widened to the left to take in the series-name strip.
		IntRectangle cellRect = new IntRectangle(x, y, width, tableHeight);
		IntRectangle legendRect = new IntRectangle(x - bounds.getWidth(), y + context.getDataTable().getRowIndex(), width + bounds.getWidth(), bounds.getHeight());
		if (dataTableFormat.hasBorderOutline())
		{
			// Both rectangles are stroked with an empty fill, so only their outlines appear.
			ShapeRenderer2.strokeShapeWithStyle(context.getDataTable().getOutlineColor().copyOf(),ArgbColor.empty.copyOf(),context,FloatRectangle.fromInt(cellRect).copy(),(OutlineFormat)dataTableFormat.getLineFormat());
			ShapeRenderer2.strokeShapeWithStyle(context.getDataTable().getOutlineColor().copyOf(),ArgbColor.empty.copyOf(),context,FloatRectangle.fromInt(legendRect).copy(),(OutlineFormat)dataTableFormat.getLineFormat());
		}

		// The series rows share the body height evenly, for example 60 px over 3 series gives rows
		// 20 px high.
		float rowHeight = (float)bounds.getHeight() / (float)orderedSeries.size();
		if (dataTableFormat.hasBorderHorizontal())
		{
			// Starting at 1 draws only the lines between rows; the outer edges come from the
			// outline above.
			for (int i = 1; i < orderedSeries.size(); i++)
			{
				PointF p1 = new PointF(legendRect.getLeft(),legendRect.getTop() + i * rowHeight);
				PointF p2 = new PointF(legendRect.getRight(),legendRect.getTop() + i * rowHeight);
				ShapeRenderer2.fillShape(p1,p2,context.getDataTable().getOutlineColor().copyOf(),(LineFormat5)dataTableFormat.getLineFormat().getFill(),context);
			}
		}

		int maxCategoryCount = ChartContext.maxCategoryCount(context.getAllSeries());

		FontSpec labelStyle = context.getDataTable().getTextStyle();

		// One column per category of the series with the most categories, for example 400 px over
		// 8 categories gives columns 50 px wide.
		float columnWidth = (float)width / (float)maxCategoryCount;

		boolean finalLabel = false;
		GenericList<CategoryItem> categoryLabels = context.getCategories();
		GenericList<CategoryItem>[] categoryHierarchy = context.getCategoryGroups();
		// When the axis uses the general number format, or category groups exist, and there is at
		// least one category, header labels are formatted with each item's own label and hidden
		// flag instead of the axis formatter.
		if (context.getPrimaryCategoryAxis().isGeneralNumberFormat() && categoryLabels.size() > 0)
		{
			finalLabel = true;
		}
		if (categoryHierarchy != null && categoryHierarchy.length > 0 && categoryLabels.size() > 0 )
		{
			finalLabel = true;
		}

		for (int r = 0; r < maxCategoryCount; r++)
		{
			// Each column gets its left edge drawn across the header band only; the row-by-row
			// separators are drawn later per series.
			if (dataTableFormat.hasBorderVertical())
			{
				float xPos = x + columnWidth * r;
				float yStart = cellRect.getTop();
				float bottom = yStart + context.getDataTable().getColumnIndex();
				PointF p1 = new PointF(xPos,yStart);
				PointF p2 = new PointF(xPos,bottom);
				ShapeRenderer2.fillShape(p1,p2,context.getDataTable().getOutlineColor().copyOf(),(LineFormat5)dataTableFormat.getLineFormat().getFill(),context);
			}

			int index = r;
			if (context.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed())
			{
				// With reversed plot order, column r shows category count - r - 1, so with 8
				// columns r = 0 shows category 7.
				index = maxCategoryCount - r - 1;
			}

			String label = "";

			// Columns past the end of the category list keep the empty label, and the empty text
			// is still placed.
			if (index <= context.getCategories().size() - 1)
			{
				CategoryItem item = categoryLabels.get_Item(index);
				if (!finalLabel)
				{
					label = AxisRenderer.formatValueForAxis(item.getValue(), context.getPrimaryCategoryAxis());
				}
				else
				{
					// Inside this branch index is within the list, so format is the item's label
					// and hidden is its flag.
					String format = index < categoryLabels.size() ? item.getLabel() : "";
					boolean hidden = index < categoryLabels.size() && item.isHidden();

					label = NumberFormatter.format(item.getValue(), format, hidden);
				}
			}
			// The header cell is one column wide, starts margin below y and fills the rest of the
			// getColumnIndex() band.
			TextMeasurer2.placeTextInRect(new FloatRectangle(x + (r * columnWidth),y + margin,columnWidth,context.getDataTable().getColumnIndex() - margin).copy(),label,0,context.getDataTable().getTextStyle(),context.getDataTable().getFillColor().copyOf(),1,2,context);
		}

		// Uses the same condition as computeHeight, so group rows are drawn only when their height
		// was reserved.
		if (categoryHierarchy != null && categoryHierarchy.length > 0 && context.getCategories().size() > 0 )
		{
			AxisLayout primaryAxis = context.getPrimaryCategoryAxis();
			float labelOffset = margin;
			float catGroupYOffset = y;
			boolean reverseDepth = false;
			float yMin = legendRect.getTop();
			float origin = 0F;
			float xStart;
			if (context.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed())
			{
				// With reversed plot order the groups start at the right edge and drawSeriesGroups
				// steps leftwards.
				xStart = cellRect.getRight();
			}
			else
			{
				xStart = cellRect.getLeft();
			}
			// The first group level sits on the top of the series rows and later levels move up
			// from there, while the vertical group separators start from y.
			drawSeriesGroups(categoryHierarchy,xStart,yMin,labelOffset,reverseDepth,columnWidth,2,catGroupYOffset,cellRect.copy(),false,primaryAxis,context);
		}

		for (int i = 0; i < orderedSeries.size(); i++)
		{
			SeriesEntry seriesEntry = orderedSeries.get_Item(i);
			ChartSeries entry = seriesEntry.getSeries();
			// Row i starts i row heights below the top of legendRect, matching the horizontal
			// separators drawn above.
			float yPos = legendRect.getTop() + i * rowHeight;

			float legendMarkerWidth = 0F;
			if (dataTableFormat.getShowLegendKey())
			{
				// The legend key sits one margin in from the strip's left edge, and the series
				// name is pushed right by the key width plus that margin.
				ChartAxisLabelLayout.layoutPointLabel(new FloatRectangle(legendRect.getLeft() + ChartAxisLabelLayout.margin,yPos,legendEntrySize.getWidth(),rowHeight).copy(),seriesEntry,context);
				legendMarkerWidth = legendEntrySize.getWidth() + ChartAxisLabelLayout.margin;
			}

			String rowLabel = entry.getName();
			SizeF rowTextSize = TextMeasurer2.measureTextUnbounded(rowLabel,context.getDataTable().createStyle()).copy();
			// The name is centred vertically in its row, for example a 20 px row and 12 px text
			// give an offset of 10 - 6 = 4.
			PointF rowLabelOrigin = new PointF(x - bounds.getWidth() + legendMarkerWidth,yPos + rowHeight/2.0f - rowTextSize.getHeight()/2.0f);

			TextMeasurer2.placeTextInRect(new FloatRectangle(rowLabelOrigin.copy(),rowTextSize.copy()),rowLabel,0,labelStyle,context.getDataTable().getFillColor().copyOf(),1,2,context);

			for (int p = 0; p < entry.getPoints().size(); p++)
			{
				// Separators are drawn after every point but the last, at the right edge of column
				// p, and span only this row.
				if (dataTableFormat.hasBorderVertical() && p < entry.getPoints().size() - 1)
				{
					float xPos = x + ((p + 1) * columnWidth);
					PointF p1 = new PointF(xPos,yPos);
					PointF p2 = new PointF(xPos, yPos + rowHeight);
					ShapeRenderer2.fillShape(p1,p2,context.getDataTable().getOutlineColor().copyOf(),(LineFormat5)dataTableFormat.getLineFormat().getFill(),context);
				}

				int column = p;
				// Reversed order mirrors the column by the largest category count, as the header does.
				if (context.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed())
				{
					column = maxCategoryCount - p - 1;
				}

				SeriesPoint point = (SeriesPoint)entry.getPoints().get_Item(p);
				// A point with a missing value leaves its cell blank.
				if (!point.hasMissingValue())
				{
					String cellFormat = point.getYNumberFormat();
					// The Y value is converted to double and formatted with the point's own number
					// format, never as hidden.
					String cell = NumberFormatter.format(TypeHelper.toDouble(point.getYValue()), cellFormat, false);

					// the measured cell size is kept in rowTextSize
					TextMeasurer2.measureTextUnbounded(cell,context.getDataTable().createStyle()).copyTo(rowTextSize);
					// Centres the value horizontally in its column and vertically in the row.
					PointF labelOrigin = new PointF(x + (column * columnWidth) + columnWidth / 2.0f - rowTextSize.getWidth() / 2.0f,yPos + rowHeight / 2.0f - rowTextSize.getHeight() / 2.0f);
					TextMeasurer2.placeTextInRect(new FloatRectangle(labelOrigin.copy(),rowTextSize.copy()),cell,0,labelStyle,context.getDataTable().getFillColor().copyOf(),1,2,context);
				}
			}
		}
	}

	// Draws one row of group labels per hierarchy level, moving up (or down with reverseDepth) after each level.
	private static void drawSeriesGroups(GenericList<CategoryItem>[] groups, float XOrigin, float YOrigin, float labelGutter, boolean reverseDepth, double strideWidth, int fontAlign, float top, IntRectangle bounds, boolean isBarChart, AxisLayout categoryAxis, ChartContext context)
	{
		// Group labels are placed with offset 0, and all levels start from YOrigin and move by
		// labelGutter plus that level's label height.
		int defaultOffset = 0;
		float rowLevel = YOrigin;

		DataTableBase dataTableFormat = context.getChart().getDataTableFormat();
		ChartSeriesContext dtc = context.getDataTable();
		// Every group label is measured within one column's width and half the bounds height, the
		// same box computeHeight uses.
		SizeF layoutSize = new SizeF((float)strideWidth, bounds.getHeight() / 2.0f);
		for (int seriesIndex = 0; seriesIndex < groups.length; seriesIndex++)
		{
			GenericList<CategoryItem> series = groups[seriesIndex];
			// Every label in a level shares the level's widest and tallest measured size, so
			// labels in one row line up.
			Size size = measureGroup(series, defaultOffset, dtc, layoutSize.copy()).copy();

			float cellx = XOrigin;

			for (int index = 0; index < series.size(); index++)
			{
				CategoryItem label = series.get_Item(index);
				String labelText = NumberFormatter.format(label.getValue(), label.getLabel(), label.isHidden());

				// A group spans its leaf count times the column width, for example 3 leaves at 50
				// px give 150, centred at cellx + 75 minus half the label width.
				float groupSize = (float) (AxisRenderer.countLeafItems(label) * strideWidth);
				float textX;
				if (!categoryAxis.getAxis().isPlotOrderReversed())
				{
					textX = cellx + groupSize / 2.0f - size.getWidth() / 2;
				}
				else
				{
					// With reversed plot order cellx is the group's right edge, so the centre lies
					// half a group to its left.
					textX = cellx - groupSize / 2.0f - size.getWidth() / 2;
				}
				// Without reverseDepth the label box ends at rowLevel and extends upward; with it,
				// the box starts at rowLevel and extends downward.
				float textY = reverseDepth ? rowLevel : rowLevel - size.getHeight();

				// The label box passes through IntRectangle.fromFloat, so text is placed on an
				// integer rectangle.
				TextMeasurer2.placeTextInRect(FloatRectangle.fromInt(IntRectangle.fromFloat(new FloatRectangle(textX,textY,size.getWidth(),size.getHeight()).copy())).copy(),labelText,defaultOffset,dtc.getTextStyle(),dtc.getFillColor().copyOf(),1,fontAlign,context);
				if (context.getChart().getDataTableFormat().hasBorderVertical())
				{
					// Draws the group's leading boundary from top to the current level, then the
					// separators between its children, which reach one level further.
					PointF p1 = new PointF(cellx,top);
					PointF p2 = new PointF(cellx,rowLevel);
					ShapeRenderer2.fillShape(p1,p2,context.getDataTable().getOutlineColor().copyOf(),(LineFormat5)dataTableFormat.getLineFormat().getFill(),context);
					float textBottom = rowLevel;
					float edge = reverseDepth ? rowLevel + (labelGutter + size.getHeight()) : rowLevel - (labelGutter + size.getHeight());
					drawCategoryLines(label.getChildren(), cellx, top, edge, reverseDepth, strideWidth, categoryAxis, context);
				}
				if (!categoryAxis.getAxis().isPlotOrderReversed())
				{
					cellx += groupSize;
				}
				else
				{
					cellx -= groupSize;
				}
			}
			// Closes the last group of the level with a boundary at its trailing edge.
			if (dataTableFormat.hasBorderVertical())
			{
				PointF p1 = new PointF(cellx,top);
				PointF p2 = new PointF(cellx,rowLevel);
				ShapeRenderer2.fillShape(p1,p2,context.getDataTable().getOutlineColor().copyOf(),(LineFormat5)dataTableFormat.getLineFormat().getFill(),context);
			}

			if (reverseDepth)
			{
				// Each level moves by the gutter plus its label height, for example gutter 3 and
				// height 12 move 15 px.
				rowLevel += labelGutter + size.getHeight();
			}
			else
			{
				rowLevel -= labelGutter + size.getHeight();
			}
		}
	}

	/**
	 * Returns the largest width and the largest height over all formatted labels, taken
	 * separately, so they may come from different items; an empty list gives 0 by 0.
	 */
	static Size measureGroup(GenericList<CategoryItem> series,int renderingStyle,ChartSeriesContext dtc,SizeF maxLabelSize)
	{
		int labelWidth = 0;
		int labelHeight = 0;
		for (int i = 0; i < series.size(); i++)
		{
			CategoryItem item = series.get_Item(i);
			Size tSize = TextMeasurer2.measureTextInBounds(NumberFormatter.format(item.getValue(), item.getLabel(), item.isHidden()),renderingStyle,dtc.createStyle(),maxLabelSize.copy(), 1, 1).copy();
			if (tSize.getWidth() > labelWidth)
			{
				labelWidth = tSize.getWidth();
			}
			if (tSize.getHeight() > labelHeight)
			{
				labelHeight = tSize.getHeight();
			}
		}
		return new Size(labelWidth, labelHeight);
	}

	// Draws the separators between the child groups of one category group.
	private static void drawCategoryLines(GenericList<CategoryItem> series, float origin, float rowOrigin, float yMin, boolean isBarChart, double stride, AxisLayout categoryAxis, ChartContext context)
	{
		// The position is advanced before each line, so lines fall at the trailing edge of every
		// child, including the last one, whose edge meets the parent's boundary.
		float catGroupXOffset = origin;
		for (int index = 0; index < series.size(); index++)
		{
			float groupSize = (float)(AxisRenderer.countLeafItems(series.get_Item(index)) * stride);
			if (!categoryAxis.getAxis().isPlotOrderReversed())
			{
				catGroupXOffset += groupSize;
			}
			else
			{
				catGroupXOffset -= groupSize;
			}
			PointF p1 = new PointF(catGroupXOffset,rowOrigin);
			PointF p2 = new PointF(catGroupXOffset,yMin);
			ShapeRenderer2.fillShape(p1,p2,context.getDataTable().getOutlineColor().copyOf(),(LineFormat5)context.getChart().getDataTableFormat().getLineFormat().getFill(),context);
		}
	}

	/**
	 * Returns the width of the series-name strip and the height of the series rows, both derived
	 * from the widest and tallest series name.
	 */
	static Size measureChart(ChartContext context)
	{
		SizeF labelSize = new SizeF();
		DataTableFormat dataTableFormat = (DataTableFormat)context.getChart().getDataTableFormat();
		computeMaxLabelSize(context).copyTo(labelSize);
		int targetWidth;
		if (dataTableFormat.getShowLegendKey())
		{
			SizeF sizeBounds = ChartAxisLabelLayout.measureAxisLabels(context).copy();
			// With legend keys shown, the width covers the key plus the name, then the margin and
			// 1 more are added.
			float rowTextHeight = sizeBounds.getWidth() + labelSize.getWidth();
			targetWidth = TypeHelper.toInt(rowTextHeight, 13) + ChartAxisLabelLayout.margin + 1;
		}
		else
		{
			targetWidth = TypeHelper.toInt(labelSize.getWidth(), 13) + 1;
			// When no series name has any width, the margin is added so the strip keeps some
			// width.
			if (labelSize.getWidth() == 0f)
			{
				targetWidth += ChartAxisLabelLayout.margin;
			}
		}

		int targetHeight;
		// When series names measure zero height, a row is sized from the height of "A" measured on
		// a 1 by 1 bitmap instead.
		if (labelSize.getHeight() == 0f)
		{
			double dHeight = GraphicsRenderer.create(new RasterBitmap(1,1)).measureString("A", context.getDataTable().createStyle()).copy().getHeight();
			targetHeight = TypeHelper.toInt(dHeight + 0.5, 14) + 1 + ChartAxisLabelLayout.margin;
		}
		else
		{
			targetHeight = TypeHelper.toInt(labelSize.getHeight() + 0.5, 14) + 1 + ChartAxisLabelLayout.margin;
		}
		if (targetWidth > context.getPlotWidth())
		{
			targetWidth = context.getPlotWidth();
		}
		// The width is first capped at the plot width and then kept 2 * maxTickCount inside it,
		// for example plot width 300 and 10 ticks give at most 280.
		if (targetWidth > context.getPlotWidth() - (2 * AxisScaleCalculator.maxTickCount))
		{
			targetWidth = context.getPlotWidth() - (2 * AxisScaleCalculator.maxTickCount);
		}
		// Every series gets a row of the same height, for example 18 px rows for 3 series give 54
		// px.
		return new Size(targetWidth, targetHeight * context.getAllSeries().size());
	}

	/**
	 * Measures every series name on a throwaway 1 by 1 bitmap and keeps the largest width and
	 * height separately; with no series both stay 0, which measureChart checks for.
	 */
	private static SizeF computeMaxLabelSize(ChartContext context)
	{
		GenericList<ChartSeries> seriesList = context.getAllSeries();

		SizeF size = new SizeF(0, 0);

		SizeF tmpSize = new SizeF();

		GraphicsRenderer renderer = GraphicsRenderer.create(new RasterBitmap(1,1));
		for (int i = 0; i < seriesList.size(); i++)
		{
			ChartSeries series = seriesList.get_Item(i);

			renderer.measureString(series.getName(),context.getDataTable().createStyle()).copyTo(tmpSize);

			if (size.getWidth() < tmpSize.getWidth())
			{
				size.setWidth(tmpSize.getWidth());
			}
			if (size.getHeight() < tmpSize.getHeight())
			{
				size.setHeight(tmpSize.getHeight());
			}
		}

		return size;
	}

	static int computeHeight(IntRectangle viewBounds,ChartContext context)
	{
		ChartSeriesContext dtc = context.getDataTable();
		// Uses the same formula as the margin in DrawSeries, so the reserved gap matches the drawn
		// offset.
		int labelGap = TextMeasurer2.measureTextSize("a", dtc.createStyle()).copy().getWidth() * context.getPrimaryCategoryAxis().getLabelOffset() / 300;
		int height = 0 + labelGap;
		FontSpec font = dtc.createStyle();
		GenericList<CategoryItem> categories = context.getCategories();
		GenericList<CategoryItem>[] categoryGroups = context.getCategoryGroups();
		// With an axis present, each column gets the view width divided by the axis category
		// count, for example 400 / 8 = 50; without one, the category count itself is used as the
		// width.
		float columnWidth = context.getPrimaryCategoryAxis().getAxis() != null ? (float)viewBounds.getWidth() / context.getPrimaryCategoryAxis().categoryItems.size() : categories.size();
		SizeF layoutSize = new SizeF(columnWidth, viewBounds.getHeight() / 2.0f);
		Size maxSize = new Size(0, 0);
		if (categories.size() > 0)
		{
			for (int i = 0; i < categories.size(); i++)
			{
				CategoryItem item = categories.get_Item(i);
				Size itemSize = TextMeasurer2.measureTextInBounds(NumberFormatter.format(item.getValue(), item.getLabel(), item.isHidden()), 0, font, layoutSize.copy(), 1, 1, true).copy();
				if (itemSize.getWidth() > maxSize.getWidth())
				{
					maxSize.setWidth(itemSize.getWidth());
				}
				if (itemSize.getHeight() > maxSize.getHeight())
				{
					maxSize.setHeight(itemSize.getHeight());
				}
			}
		}
		else
		{
			// With no categories, the fixed text "123" is measured so the header still gets a
			// line's height.
			TextMeasurer2.measureTextInBounds("123", 0, font, layoutSize.copy(), 1, 1).copyTo(maxSize);
		}
		int total = height + maxSize.getHeight();
		// The stored header height covers the gap and the tallest category label only, before any
		// group rows are added.
		dtc.setHeaderHeight(total);
		int groupsHeight = 0;
		if (categoryGroups != null && categoryGroups.length > 0 && categories.size() > 0)
		{
			// Each group level adds one gap plus its tallest label, mirroring the step in
			// drawSeriesGroups; for example 2 levels with gap 3 and 12 px labels add 6 + 24.
			total += labelGap * categoryGroups.length;
			for (int i = 0; i < categoryGroups.length; i++)
			{
				groupsHeight += measureGroup(categoryGroups[i], 0, dtc, layoutSize.copy()).copy().getHeight();
			}
		}
		return total + groupsHeight;
	}

	public ChartRenderer()
	{
	}

	/** 
	 Does nothing
	*/
	public void copyTo(ChartRenderer target)
	{
	}

	public ChartRenderer duplicate()
	{
		// The renderer has no fields, so copyTo has nothing to copy and the clone is a fresh
		// instance.
		ChartRenderer clone = new ChartRenderer();
		copyTo(clone);
		return clone;
	}

	/** 
	 Returns a duplicate of the renderer
	 
	 @return 
	*/
	@Override
	public Object clone()
	{
		return duplicate();
	}

	private boolean sameAs(ChartRenderer other)
	{
		// Any two renderers compare equal, since there is no state to compare.
		return true;
	}

	@Override
	public boolean equals(Object o)
	{
		// null and objects of other types are unequal; any ChartRenderer is equal.
		if (ObjectHelper.referenceEquals(null, o))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, o))
		{
			return true;
		}
		if (!(o instanceof ChartRenderer))
		{
			return false;
		}
		return sameAs((ChartRenderer)o);
	}

	@Override
	public Object Clone()
	{
		return duplicate();
	}
}
