/*
 * Works out how much space a chart axis's tick labels need, so the plot area can be shrunk to make
 * room for them. Value axis labels are formatted from the stored tick values and measured in one
 * pass. Category and scatter axis labels go through a retry loop. Each pass places a label area,
 * measures the labels, then either narrows the alignment ratio, rotates the labels or changes the
 * tick spacing, and runs again until no helper asks for another pass. Results are written back
 * onto the AxisLayout (offsets, width, height, tick mark length, anchors) and also returned as a
 * Size.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.ConvertUtils;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.engine.support.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.engine.support.runtime.TypeHelper;

// Measures axis and category label areas for charts and works out how much room the labels need around the plot.
class AxisRenderer extends ArrayEnumeratorBase {

	// ---- Label measurement ----

	/**
	 * Measures the extents of value axis tick labels, including the major tick marks,
	 * and stores them in the layout's offsetX and offsetY.
	 *
	 * @param layout   The value axis layout
	 * @param series   Active chart series
	 * @param vertical Whether the tick length is added to the height instead of the width
	 * @return The size taken by the tick labels
	 */
	static Size measureValueAxisLabels(AxisLayout layout, ChartSeries5 series, boolean vertical)
	{
		// The plot area size from this context is the limit each tick label is measured within.
		ChartPlotLayout plotLayout = layout.getChartContext();

		// only apply value axis settings in layout when there is value axis
		if (layout.getAxis() == null || (!layout.getAxis().isVisible() || layout.getAxis().getTickLabelPosition() == 3))
		{
			// In this early return, layout.offsetX and offsetY are left as they were, so only a
			// measured axis updates them.
			return new Size(0, 0);
		}

		// Reads the format from the first data point, so the series must hold at least one point.
		String seriesNumberFormate = ((ChartDataPoint) series.getPoints().get_Item(0)).getLabelFormat();

		boolean isNumberFormatLinkedToSource = false;
		int offsetX = 0;
		int offsetY = 0;
		GenericList index = layout.userData;

		// On a logarithmic axis the stored tick values are in log space, so the major unit is
		// moved there too; only the displayed value v0 is converted back.
		double interval = layout.getAxis().isLogarithmic() ? layout.toLogScale(layout.getMajorUnit()) : layout.getMajorUnit();
		double dataPrecision = 1e-10;

		for (int i = 0; i < layout.userData.size(); i++)
		{

			double v = TypeHelper.castTo(index.get_Item(i), double.class).doubleValue();
			double v0 = layout.getAxis().isLogarithmic() ? layout.fromLogScale(v) : v;
			// From the third value on, the gap to the previous value is compared with the interval
			// and the value is skipped when the difference exceeds 1e10 times the interval. For
			// the first two values the gap to the next value is used, divided by 1e-10, so any
			// difference above 1 skips it. For example, interval 1 and next value 3 gives |1-2| =
			// 1, which is kept, while next value 4 gives 2, which is skipped.
			if ((i - 1 > 0)
					? MathUtils.abs(ChartLayoutHelper.subtract(interval, MathUtils.abs(ChartLayoutHelper.subtract(v,
							TypeHelper.castTo(index.get_Item(i - 1), double.class).doubleValue())))) / interval > 1e10
					: (i + 1 < index.size() && MathUtils.abs(ChartLayoutHelper.subtract(interval, MathUtils.abs(ChartLayoutHelper.subtract(v,
							TypeHelper.castTo(index.get_Item(i + 1), double.class).doubleValue())))) / dataPrecision > 1e10))
			{
				continue; // if the gap to a neighbouring data point is out of scale with the interval, abandon it.
			}

			// Percent charts store 0 to 100, so a tick of 50 becomes 0.5 and is shown through the
			// fixed "0%" format, which replaces the series format for later ticks too.
			if (ChartTypes.isPercentChart(series.getSeriesModel().getType()))
			{
				v0 /= 100.0;
				seriesNumberFormate = "0%";
			}

			// The display unit scale applies only to linear axes; log tick values are shown
			// unscaled.
			v0 = layout.getAxis().isLogarithmic() ? v0 : (v0 * getDisplayUnitScale(layout));

			// With a general number format the first point's format is used without linking to the
			// source; otherwise the axis formatter decides.
			String s = layout.isGeneralNumberFormat() ? NumberFormatter.format(Double.valueOf(v0), seriesNumberFormate, isNumberFormatLinkedToSource) : formatValueForAxis(Double.valueOf(v0), layout);
			Size valueSize = TextShapeBuilder.measureTextInBounds(s, layout.getRotation(), layout.getRotatedTextStyle(), plotLayout.plotArea.bounds.getSize().copy(), 1, 1).copy();
			///then calc the offset
			if (valueSize.getWidth() > offsetX)
			{
				offsetX = valueSize.getWidth();
			}
			if (valueSize.getHeight() > offsetY)
			{
				offsetY = valueSize.getHeight();
			}
		}

		///then take tick length into consider
		float tickMarkLength = majorTickLength(layout.getRotatedTextStyle().getSize());

		// Room for the tick marks is twice the major tick length plus 0.5 before the int
		// conversion, for example 2 × 3.2 + 0.5 = 6.9. It is added to the height for a vertical
		// layout and to the width otherwise.
		if (vertical)
		{
			offsetY += TypeHelper.toInt(2.0f * tickMarkLength + 0.5, 14);
		}
		else
		{
			offsetX += TypeHelper.toInt(2.0f * tickMarkLength + 0.5, 14);
		}

		// The measured extents are kept on the layout as well as returned, so later layout steps
		// can read them without measuring again.
		layout.offsetX = offsetX;
		layout.offsetY = offsetY;

		return new Size(offsetX, offsetY);
	}


	/**
	 * Gives the factor tick values are multiplied by before display: 1 when there is no axis or
	 * the display unit is 0, otherwise 10 to the power of minus (unit + 1).
	 */
	static double getDisplayUnitScale(AxisLayout layout)
	{
		int i = 0;
		if (layout.getAxis() != null)
		{
			// For example, display unit 2 gives i = 3 and a scale of 0.001, so a tick of 5000 is
			// shown as 5.
			i = (layout.getAxis().getDisplayUnit() == 0) ? 0 : (layout.getAxis().getDisplayUnit() + 1);
		}


		return MathUtils.pow(10.0D, -i);
	}

	// Offsettings are absolute value which includes both coordinate offsetting and the dimensions
	/**
	 * Measures the label area required for a category axis within the given bounds.
	 *
	 * @param layout   The axis layout
	 * @param bounds   Available layout bounds
	 * @param index    Axis index
	 * @param vertical Orientation flag of the axis
	 * @param series   Active chart series
	 * @return The required label area size
	 */
	static Size measureAxisLabels(AxisLayout layout, IntRectangle bounds, int index, boolean vertical, ChartSeries5 series)
	{
		//Label position is none
		if (layout.getAxis() == null || (!layout.getAxis().isVisible() || layout.getAxis().getTickLabelPosition() == 3) || ChartLayoutHelper.isEmpty(bounds.copy()))
		{
			// Returns zero when there is no axis, the axis is hidden, the label position code is
			// 3, or the bounds are empty.
			return new Size(0, 0);
		}

		// Clearing auto-rotate here changes the layout itself, so a vertical axis never takes the
		// category path below, on this call or later ones.
		if (vertical && layout.isAutoRotate())
		{
			layout.setAutoRotate(false);
		}

		//To calc the auto rotation by Category labels
		if (layout.isAutoRotate())
		{
			return measureCategoryAxisLabels(layout, bounds.copy(), index, vertical, series);
		}
		// Fixed rotations of 0, 90 and -90 use the scatter measurement; any other fixed angle
		// falls through to the data label layout.
		if (layout.getRotation() == 0 || layout.getRotation() == 90 || layout.getRotation() == -90)
		{
			return measureScatterAxisLabels(layout, bounds.copy(), index, vertical, series);
		}
		//Allow Rotation
		return layoutDataLabels(layout, bounds.copy(), index, vertical, series);
	}

	/**
	 * Measures category labels for an auto-rotating axis by running place, measure and adjust
	 * passes until no step asks for a retry. It then widens the label area for ticks and sets the
	 * first and last label anchors.
	 */
	private static Size measureCategoryAxisLabels(AxisLayout layout, IntRectangle bounds, int index, boolean vertical, ChartSeries5 series)
	{

		ChartPlotLayout plotLayout = layout.getChartContext();

		////////////Category Axis init

		boolean isDateAxis = false;
		// Category axis type 1 is handled as a date axis: every tick gets a label, and one tick is
		// counted per data value.
		if (layout.getAxis().getCategoryAxisType() == 1)
		{
			isDateAxis = true;
			layout.setAutoTickLabelSpacing(false);
			layout.setTickLabelSpacing(1);
		}

		// Works on a copy so the log conversion below does not overwrite the layout's own tick
		// values.
		GenericList userData = new GenericList<>(layout.userData);

		////////Step 1, Init values
		if (layout.getAxis().isLogarithmic())
		{
			for (int i = 0; i < userData.size(); i++)
			{
				userData.set_Item(i, layout.fromLogScale(ConvertUtils.toDouble(userData.get_Item(i))));
			}
		}

		boolean computeDynamicTickIndex = false;
		GenericList categories;
		GenericList[] groupedCategories;
		// Axis position 0 reads the primary category data and any other position reads the
		// secondary data. Only a non-empty category source switches on bounded, per-pass label
		// measuring.
		if (layout.getAxisPosition() == 0)
		{
			categories = plotLayout.getCategories();
			groupedCategories = plotLayout.getCategoryGroups();
			CategoryCollection2 categoryDataSource = plotLayout.getChart().getChartData().getCategoryData();
			if (categoryDataSource != null && categoryDataSource.size() > 0)
			{
				computeDynamicTickIndex = true;
			}
		}
		else
		{
			categories = plotLayout.getSecondaryCategories();
			groupedCategories = plotLayout.getSecondaryCategoryGroups();
			CategoryCollection2 secondaryCategoryDataSource = plotLayout.getChart().getChartData().getSecondaryCategoryData();
			if (secondaryCategoryDataSource != null && secondaryCategoryDataSource.size() > 0)
			{
				computeDynamicTickIndex = true;
			}
		}

		boolean useGroupedCategories = groupedCategories != null && groupedCategories.length > 0;

		int labelInterval = computeLabelInterval(layout);
		// Divisor that turns the sample glyph width times the label offset into the tick mark
		// length.
		int interval = 300;
		//select the number format code
		String seriesNumberFormate = ((ChartDataPoint) series.getPoints().get_Item(0)).getXNumberFormat();
		int tickLabelAreaHeight = 0;
		boolean isNumberFormatLinkedToSource = layout.isGeneralNumberFormat();

		////////////////Initialize the label anchor and offsetting
		SizeF labelArea = new SizeF(0.0f, 0.0f);
		int tickIndex;
		if (isDateAxis == false)
		{
			tickIndex = AxisLayout.getTickIndex(layout, index);
		}
		else
		{
			tickIndex = userData.size();
		}
		////////Step 2, Calculate precision size.
		int precisionSetter = getPrecisionFactor(bounds.copy(), vertical, series, tickIndex);

		// Both alignment ratios start centred at 0.5 and are only reduced, by a factor of 0.8, on
		// retry passes.
		float labelYAlignRatio = 0.5f, labelXAlignRatio = 0.5f;
		float tickSpacingOffset = 0.0f, category1Label = 0.0f, categoryNLabel = 0.0f;
		boolean isSetLabelAlignmentDefault = false;
		boolean is3DChart = ChartTypes.is3DChart(plotLayout.getChart().getType());

		// The width of a single "a" sets the scale for the tick mark length and for the rotated
		// cell width.
		Size sample = TextShapeBuilder.measureTextSize("a", layout.getRotatedTextStyle()).copy();

		int tickLabelIndex = 0;

		// measured widths are cached after the first pass
		float[][] labelsSize = new float[userData.size()][2];

		// Both arrays are filled on the first pass (tickLabelIndex 0) and reused on later passes,
		// so each label's text is measured unbounded only once.
		Size[] labelSizeCache = (Size[]) ArrayHelper.unwrap(ArrayHelper.createInstance(TypeHelper.typeOf(Size.class), userData.size()));

		String[] label = new String[userData.size()];
		float maxLabelWidth;
		float maxLabelHeight;
		int category1LabelOffset;
		int categoryNLabelOffset;
		// Ends only when the spacing step breaks out. Every continue repeats placement and
		// measuring with the changed ratios, rotation or spacing.
		while (true)
		{
			//////Step 3, Calculate the Rectangles that fit it.
			maxLabelWidth = 0.0f;
			maxLabelHeight = 0.0f;
			category1LabelOffset = 0;
			categoryNLabelOffset = 0;

			SizeF[] labelAreaRef = { labelArea };
			float[] cellWidthRef = { 0.0f };
			// Fills the label area and the per-tick cell width. A true result means the layout was
			// changed and the pass must restart before anything is measured.
			boolean labelFitRetry = placeSeriesPoint(layout, bounds.copy(), vertical, series, labelAreaRef, userData, labelXAlignRatio, labelYAlignRatio, tickIndex, precisionSetter, labelInterval, cellWidthRef);
			labelAreaRef[0].copyTo(labelArea);
			float cellWidth = cellWidthRef[0];

			if (labelFitRetry)
			{
				continue;
			}

			/////////Step 3.1 Calculate the Rotated Label Anchor.
			float rotatedAnchorCoord = 0.0f;
			// At 45 degrees a shared anchor coordinate is computed once per pass and each label is
			// then placed against it.
			if (layout.getRotation() == 45)
			{
				rotatedAnchorCoord = calcSeriesCoordinate(bounds.copy(), vertical, series, userData, tickIndex);
			}

			float maxLineWidth = 0.0f;
			float maxUnboundedWidth = 0.0f;
			//Step 3.2 Label Points to Rectangles
			for (int categoryIndex = 0; categoryIndex < userData.size(); categoryIndex++)
			{
				if (layout.getRotation() == 45)
				{
					labelAreaRef[0] = labelArea;
					placeLabelAtPoint(layout, bounds.copy(), vertical, userData, categoryIndex, labelAreaRef, labelXAlignRatio, rotatedAnchorCoord, labelYAlignRatio);
					labelAreaRef[0].copyTo(labelArea);
				}
				// The tick mark length is set once, on the first category of the first pass.
				if (categoryIndex == 0 && tickLabelIndex <= 0)
				{
					layout.setTickMarkLength(sample.getWidth() * layout.getLabelOffset() / interval);
				}

				String sample1 = formatLabel(layout, series, tickLabelIndex, isNumberFormatLinkedToSource, categoryIndex, categories, userData, seriesNumberFormate, label);

				////////Step 3.2.1 Calculate the widths of the label.
				float lineWidth;
				float unboundedWidth;
				if (tickLabelIndex <= 0)
				{
					lineWidth = TextShapeBuilder.measureMaxLineWidth(sample1, layout.getRotatedTextStyle(), !is3DChart);
					unboundedWidth = TextShapeBuilder.measureTextUnbounded(sample1, layout.getRotatedTextStyle()).getWidth();
					labelsSize[categoryIndex][0] = lineWidth;
					labelsSize[categoryIndex][1] = unboundedWidth;
				}
				else
				{
					lineWidth = labelsSize[categoryIndex][0];
					unboundedWidth = labelsSize[categoryIndex][1];
				}
				if (lineWidth > maxLineWidth)
				{
					maxLineWidth = lineWidth;
				}
				if (unboundedWidth > maxUnboundedWidth)
				{
					maxUnboundedWidth = unboundedWidth;
				}
				Size tempLabelSize = new Size(0, 0);
				// With category data present each label is measured inside the current label area,
				// which changes between passes. Otherwise its free size is measured once and
				// cached.
				if (computeDynamicTickIndex)
				{
					////////Step 3.2.2 Calculate the Label Sizes.
					//Measure the label with the width of the rect.
					TextShapeBuilder.measureTextInBounds(sample1, layout.getRotation(), layout.getRotatedTextStyle(), labelArea.copy(), 1, 1).copyTo(tempLabelSize);
				}
				else
				{
					if (tickLabelIndex <= 0)
					{
						//Measure the label directly.
						TextShapeBuilder.measureTextSize(sample1, layout.getRotatedTextStyle()).copyTo(tempLabelSize);
						tempLabelSize.copyTo(labelSizeCache[categoryIndex]);
					}
					else
					{
						//Retrieve the measured value from the cache.
						labelSizeCache[categoryIndex].copyTo(tempLabelSize);
					}
				}

				if (tempLabelSize.getWidth() > maxLabelWidth)
				{
					maxLabelWidth = tempLabelSize.getWidth();
				}
				if (tempLabelSize.getHeight() > maxLabelHeight)
				{
					maxLabelHeight = tempLabelSize.getHeight();
				}

				///first label offset
				if (categoryIndex == 0)
				{
					// The first label's overhang is half its height when vertical. Horizontally it
					// is width × 0.65, for example 40 gives 26, or at 45 degrees the width less
					// 0.6 times the anchor coordinate.
					if (vertical)
					{
						category1LabelOffset = tempLabelSize.getHeight() / 2;
					}
					else
					{
						if (layout.getRotation() == 45) //consider rotation
						{
							category1LabelOffset = TypeHelper.toInt(Double.valueOf(tempLabelSize.getWidth() - rotatedAnchorCoord * 0.6), 14);
						}
						else
						{
							category1LabelOffset = TypeHelper.toInt(Double.valueOf(tempLabelSize.getWidth() * 0.65), 14);
						}
					}
				}

				///last label offset
				if (categoryIndex == userData.size() - 1)
				{
					// The last label overhangs by half its height or half its width.
					if (vertical)
					{
						categoryNLabelOffset = tempLabelSize.getHeight() / 2;
					}
					else
					{
						categoryNLabelOffset = tempLabelSize.getWidth() / 2;
					}
				}
			}

			// Counting passes is what makes the caches above be read instead of refilled.
			tickLabelIndex = tickLabelIndex + 1;

			//////After Step 3, rotated label, recalculate the cell width.
			if (layout.getRotation() == 45)
			{
				// Rotated labels share the width left after the widest label, for example (400 -
				// 80 + 8) / 8 ticks = 41. The line width to compare against becomes that of one
				// rotated "a".
				cellWidth = (bounds.getWidth() - maxLabelWidth + sample.getWidth()) / tickIndex;
				maxLineWidth = TextShapeBuilder.measureTextInBounds("a", 45, layout.getRotatedTextStyle(), labelArea.copy(), 1, 1).getWidth();
			}

			// layout.width receives the tallest label height and layout.height the widest label
			// width, before any rotation decision is made.
			layout.width = maxLabelHeight;
			layout.height = maxLabelWidth;

			//Step 3.3 Manipulate TickLabelRotation
			if (computeDynamicTickIndex && maxLineWidth > cellWidth)
			{
				// Only when category data exists and the widest line is wider than a cell does the
				// rotation helper get a chance to change the layout and ask for another pass.
				if (rotateLabelIfOverlap(layout, vertical, maxLabelHeight, sample.copy(), maxUnboundedWidth, maxLabelWidth, useGroupedCategories))
				{
					continue;
				}
			}
			else
			{
				if (vertical)
				{
					// Each retry multiplies the ratio by 0.8 while it is above 0.2: 0.5, 0.4,
					// 0.32, 0.256, 0.2048, 0.16384. That allows at most five extra passes from
					// here.
					if (labelArea.getHeight() / maxLabelHeight > 2.5 && labelYAlignRatio > 0.2 && labelArea.getWidth() * 0.8 > maxLineWidth)
					{
						labelYAlignRatio *= 0.8f;
						continue;
					}
				}
				else
				{
					// The horizontal ratio needs to stay above 0.3, so it goes 0.5, 0.4, 0.32,
					// 0.256, at most three extra passes. This never happens at 45 degrees.
					if (layout.getRotation() != 45 && labelArea.getWidth() / maxLabelWidth > 2.0f && labelXAlignRatio > 0.3)
					{
						labelXAlignRatio = labelXAlignRatio * 4.0f / 5.0f;
						continue;
					}
				}
			}

			//Step 3.4 Manipulate TickLabelInterval when auto height and auto TickLabelInterval
			if (!layout.isAutoTickLabelSpacing() || isSetLabelAlignmentDefault)
			{
				// Fixed tick spacing, or a label alignment already reset to default by the spacing
				// helper, ends the loop here.
				break;
			}
			float[] tickSpacingOffsetRef = { tickSpacingOffset };
			float[] category1LabelRef = { category1Label };
			float[] categoryNLabelRef = { categoryNLabel };
			boolean[] labelAlignmentRef = { isSetLabelAlignmentDefault };
			// Ref arrays carry the updated padding, first and last label sizes and the alignment
			// flag across passes; a true result runs another pass.
			boolean spacingRetry = fitLabelWithPadding(layout, vertical, maxLabelWidth, tickSpacingOffsetRef, maxLabelHeight, labelArea.copy(), tickIndex, precisionSetter, category1LabelRef, categoryNLabelRef, labelAlignmentRef);
			tickSpacingOffset = tickSpacingOffsetRef[0];
			category1Label = category1LabelRef[0];
			categoryNLabel = categoryNLabelRef[0];
			isSetLabelAlignmentDefault = labelAlignmentRef[0];
			if (!spacingRetry)
			{
				break;
			}
		}

		///swap Pane XValue Label offset
		if (layout.getAxis().isPlotOrderReversed())
		{
			// When plot order is reversed, the first category is drawn at the far end, so the two
			// overhangs trade places.
			int tempLabel = category1LabelOffset;
			category1LabelOffset = categoryNLabelOffset;
			categoryNLabelOffset = tempLabel;
		}

		// Increase tick and label area
		float[] sizeRef142 = { maxLabelWidth };
		float[] sizeRef144 = { maxLabelHeight };
		// Grows the measured label extents to cover tick marks and the label area; the grown sizes
		// are what get anchored and returned.
		increaseClientSpace(layout, bounds.copy(), vertical, labelArea.copy(), sizeRef142, sizeRef144);
		float newTicksAreaWidth = sizeRef142[0];
		float newTicksAreaHeight = sizeRef144[0];

		setLabelAnchor(layout, vertical, series, newTicksAreaWidth, newTicksAreaHeight, category1LabelOffset, categoryNLabelOffset);

		// The float extents are converted to int only at the end, so every earlier comparison
		// works on unrounded values.
		return new Size(TypeHelper.toInt(Float.valueOf(newTicksAreaWidth), 13), TypeHelper.toInt(Float.valueOf(newTicksAreaHeight), 13));
	}



	/**
	 * Measures labels for axes with rotation 0, 90 or -90, using the same place, measure and
	 * adjust loop as the category path. Here the label row is measured by measureLabelRow and
	 * labels are not rotated to resolve overlap.
	 */
	private static Size measureScatterAxisLabels(AxisLayout layout, IntRectangle bounds, int index, boolean vertical, ChartSeries5 series) {

		////////////Category Axis init
		boolean isDateAxis = false;
		if (layout.getAxis().getCategoryAxisType() == 1) {
			isDateAxis = true;
			layout.setAutoTickLabelSpacing(false);
			layout.setTickLabelSpacing(1);
		}

		// A copy again keeps the layout's tick values unchanged by the log conversion.
		GenericList userData = new GenericList<>(layout.userData);

		//////Step 1, Init data values
		if (layout.getAxis().isLogarithmic()) {
			for (int i = 0; i < userData.size(); i++) {
				userData.set_Item(i, layout.fromLogScale(ConvertUtils.toDouble(userData.get_Item(i))));
			}
		}

		ChartPlotLayout plotLayout = layout.getChartContext();
		GenericList categories;
		GenericList[] groupedCategories;
		if (layout.getAxisPosition() == 0) {
			categories = plotLayout.getCategories();
			groupedCategories = plotLayout.getCategoryGroups();
		} else {
			categories = plotLayout.getSecondaryCategories();
			groupedCategories = plotLayout.getSecondaryCategoryGroups();
		}

		int labelInterval = computeLabelInterval(layout);
		int interval = 300;
		//select the number format code
		String seriesNumberFormate = ((ChartDataPoint) series.getPoints().get_Item(0)).getXNumberFormat();

		boolean isNumberFormatLinkedToSource = false;
		// For charts other than scatter or bubble, labels link to the source format when the axis
		// asks for it or grouped categories exist, but only if there is at least one category.
		if (!ChartTypes.isChartTypeScatter(series.getSeriesModel().getType()) && !ChartTypes.isChartTypeBubble(series.getSeriesModel().getType())) {
			if (layout.getAxis().isNumberFormatLinkedToSource() && categories.size() > 0)
			{
				isNumberFormatLinkedToSource = true;
			}
			if (groupedCategories != null && groupedCategories.length > 0 && categories.size() > 0)
			{
				isNumberFormatLinkedToSource = true;
			}
		} else {
			//for scatter and bubble the layout's own setting decides.
			isNumberFormatLinkedToSource = layout.isGeneralNumberFormat();
		}

		SizeF cachedLabelArea = new SizeF(0.0f, 0.0f);
		int tickIndex;
		if (isDateAxis == false) {
			// A date axis counts one tick per data value; otherwise the layout computes the tick
			// count for this axis index.
			tickIndex = AxisLayout.getTickIndex(layout, index);
		} else {
			tickIndex = userData.size();
		}

		////////Step 2, Calculate precision size.
		int precisionSetter = getPrecisionFactor(bounds.copy(), vertical, series, tickIndex);

		float labelAlignRatio = 0.5f;
		float tickSpacingOffset = 0.0f;
		float category1Label = 0.0f;
		boolean isSetLabelAlignmentDefault = false;

		TextShapeBuilder.measureTextSize("a", layout.getRotatedTextStyle()).copy();
		int tickLabelIndex = 0;

		String[] label = new String[userData.size()];
		float newTicksAreaWidth;
		float newTicksAreaHeight;
		int category1LabelOffset;
		int categoryNLabelOffset;
		// Ends only through the spacing step; each continue measures again with the new label area
		// or alignment ratio.
		while (true) {
			//////Step 3, Calculate the Rectangles that fit it.
			SizeF[] cachedLabelAreaRef = { cachedLabelArea };
			// A true result means the label area was changed and fitting must run again before
			// measuring.
			boolean fitLabelRetry = fitLabelInBounds(layout, bounds.copy(), vertical, series, cachedLabelAreaRef, userData, labelAlignRatio, tickIndex, precisionSetter, labelInterval);
			cachedLabelAreaRef[0].copyTo(cachedLabelArea);
			if (fitLabelRetry) {
				continue;
			}

			///step 3.2 Label Points to Rectangles
			float[] maxWidthRef = { 0.0f };
			float[] maxHeightRef = { 0.0f };
			int[] firstOffsetRef = { 0 };
			int[] lastOffsetRef = { 0 };
			// Fresh zeroed refs each pass, because measureLabelRow only raises the maxima and
			// writes offsets for the categories it visits.
			measureLabelRow(layout, vertical, series, userData, tickLabelIndex, interval, isNumberFormatLinkedToSource, categories, seriesNumberFormate, label, cachedLabelArea.copy(), maxWidthRef, maxHeightRef, firstOffsetRef, lastOffsetRef);
			newTicksAreaWidth = maxWidthRef[0];
			newTicksAreaHeight = maxHeightRef[0];
			category1LabelOffset = firstOffsetRef[0];
			categoryNLabelOffset = lastOffsetRef[0];

			tickLabelIndex = tickLabelIndex + 1;
			// As on the category path, width takes the label height and height takes the label
			// width.
			layout.width = newTicksAreaHeight;
			layout.height = newTicksAreaWidth;

			if (vertical)
			{
				// The vertical ratio shrinks 0.5, 0.4, 0.32, 0.256, 0.2048, 0.16384, as long as
				// the area is more than 2.5 label heights tall.
				if (cachedLabelArea.getHeight() / newTicksAreaHeight > 2.5 && labelAlignRatio > 0.2)
				{
					labelAlignRatio *= 0.8f;
					continue;
				}
			}
			else if (layout.getRotation() != 0 && newTicksAreaHeight <= bounds.getHeight() * labelAlignRatio)
			{
				// A rotated horizontal label that fits within the ratio's share of the bounds
				// height takes the rest as area width. For example, height 100, ratio 0.5 and
				// label 30 gives width 70; no retry follows.
				cachedLabelArea.setWidth(bounds.getHeight() - newTicksAreaHeight);
			}
			else if (cachedLabelArea.getWidth() / newTicksAreaWidth > 2.0f && labelAlignRatio > 0.3)
			{
				// Otherwise the ratio shrinks by 0.8 while the area is more than twice the widest
				// label and the ratio stays above 0.3.
				labelAlignRatio = labelAlignRatio * 4.0f / 5.0f;
				continue;
			}

			//Manipulate TickLabelInterval when auto height and auto TickLabelInterval
			if (!layout.isAutoTickLabelSpacing() || isSetLabelAlignmentDefault)
			{
				break;
			}
			float labelAreaHeight = cachedLabelArea.getHeight();
			float[] tickSpacingOffsetRef = { tickSpacingOffset };
			float[] category1LabelRef = { category1Label };
			float[] labelAreaHeightRef = { labelAreaHeight };
			boolean[] labelAlignmentRef = { isSetLabelAlignmentDefault };
			// The current label area height fills the helper's last-label slot here, where the
			// category path passes the last label size.
			boolean spacingRetry = fitLabelWithPadding(layout, vertical, newTicksAreaWidth, tickSpacingOffsetRef, newTicksAreaHeight, cachedLabelArea.copy(), tickIndex, precisionSetter, category1LabelRef, labelAreaHeightRef, labelAlignmentRef);
			tickSpacingOffset = tickSpacingOffsetRef[0];
			category1Label = category1LabelRef[0];
			labelAreaHeight = labelAreaHeightRef[0];
			isSetLabelAlignmentDefault = labelAlignmentRef[0];
			if (!spacingRetry)
			{
				break;
			}
		}

		///swap Pane XValue Label offset
		if (layout.getAxis().isPlotOrderReversed())
		{
			// The swap goes through a float and back to int, so both offsets stay whole numbers.
			float anchorPos = category1LabelOffset;
			category1LabelOffset = categoryNLabelOffset;
			categoryNLabelOffset = TypeHelper.toInt(anchorPos, 13);
		}
		float[] widthRef = { newTicksAreaWidth };
		float[] heightRef = { newTicksAreaHeight };
		// The grown extents, not the raw label maxima, are passed to the anchor step and returned.
		increaseClientSpace(layout, bounds.copy(), vertical, cachedLabelArea.copy(), widthRef, heightRef);
		float ticksOffsetX = widthRef[0];
		float ticksOffsetY = heightRef[0];

		setLabelAnchor(layout, vertical, series, ticksOffsetX, ticksOffsetY, category1LabelOffset, categoryNLabelOffset);
		return new Size(TypeHelper.toInt(Float.valueOf(ticksOffsetX), 13), TypeHelper.toInt(Float.valueOf(ticksOffsetY), 13));
	}

	/**
	 * Measures the labels of one pass. It stores the largest width and height in the ref arrays,
	 * along with the half-sizes of the first and last labels as offsets, and on the first pass it
	 * sets the tick mark length.
	 */
	private static void measureLabelRow(AxisLayout layout, boolean vertical, ChartSeries5 series, GenericList<Object> userData, int tickLabelIndex, int interval, boolean isNumberFormatLinkedToSource, GenericList<ChartCategory> categories, String seriesNumberFormate, String[] label,
			SizeF cachedLabelArea, float[] maxWidthRef, float[] maxHeightRef, int[] firstOffsetRef, int[] lastOffsetRef) {
		ChartPlotLayout plotLayout = layout.getChartContext();
		// The loop below steps by tick label spacing, which must be positive. With spacing 3 and
		// 10 values it visits 0, 3, 6 and 9; with 9 values index 8 is never visited, so the last
		// offset keeps its incoming value.
		Size sample = TextShapeBuilder.measureTextSize("a", layout.getRotatedTextStyle()).copy();
		//Calculate Label Middle Position, the step is TickLabelSpacing.
		for (int categoryIndex = 0; categoryIndex < userData.size(); categoryIndex += layout.getTickLabelSpacing())
		{
			if (categoryIndex == 0 && tickLabelIndex <= 0)
			{
				// Only unrotated labels get a tick mark length, adjusted from the sample width
				// scaled by label offset over the interval; rotated labels get 0.
				if (layout.getRotation() == 0)
				{
					layout.setTickMarkLength(ChartLayoutHelper.adjustLength(sample.getWidth() * layout.getLabelOffset() / interval));
				}
				else
				{
					layout.setTickMarkLength(0);
				}
			}

			String sample1 = formatLabel(layout, series, tickLabelIndex, isNumberFormatLinkedToSource, categoryIndex, categories, userData, seriesNumberFormate, label);
			// A missing label is measured as empty text, so it adds no size but still sets an
			// offset.
			if (sample1 == null)
			{
				sample1 = "";
			}
			SizeF tempLabelSize = new SizeF();
			// Horizontal unrotated labels are fitted to the area with the plain text style; all
			// other cases use the rotated style, measured within the area.
			if (layout.getRotation() == 0 && !vertical)
			{
				///when no rotation, fit the label to the label area.
				TextShapeBuilder.fitTextToShape(sample1, layout.getTextStyle(), plotLayout, cachedLabelArea.copy(), layout.getRotation()).copyTo(tempLabelSize);
			}
			else
			{
				//measure the label with the width of the rect.
				Size.toSizeF(TextShapeBuilder.measureTextInBounds(sample1, layout.getRotation(), layout.getRotatedTextStyle(), cachedLabelArea.copy(), 1, 1)).copyTo(tempLabelSize);
			}

			///Calculate the largest label dimensions
			if (tempLabelSize.getWidth() > maxWidthRef[0])
			{
				// Only raises the values passed in, so the caller must start them at zero.
				maxWidthRef[0] = tempLabelSize.getWidth();
			}
			if (tempLabelSize.getHeight() > maxHeightRef[0])
			{
				maxHeightRef[0] = tempLabelSize.getHeight();
			}

			//set first label offset
			if (categoryIndex == 0)
			{
				if (vertical)
				{
					// The size is converted to int before the integer halving, so a size of 41
					// gives an offset of 20.
					firstOffsetRef[0] = TypeHelper.toInt(tempLabelSize.getHeight(), 13) / 2;
				}
				else
				{
					firstOffsetRef[0] = TypeHelper.toInt(tempLabelSize.getWidth(), 13) / 2;
				}
			}

			//set last label offset
			if (categoryIndex == userData.size() - 1)
			{
				if (vertical)
				{
					// The last offset mirrors the first: half the height when vertical, half the
					// width otherwise.
					lastOffsetRef[0] = TypeHelper.toInt(tempLabelSize.getHeight(), 13) / 2;
				}
				else
				{
					lastOffsetRef[0] = TypeHelper.toInt(tempLabelSize.getWidth(), 13) / 2;
				}
			}
		}

	}



}
