/*
 * Lays out and draws the labels and tick marks of chart axes. Axis settings, label values
 * (userData) and the drawing primitive drawAxisLine come from an AxisLayout, and wall geometry,
 * categories and the primary value axis come from a ChartPlotLayout. Each public-facing static
 * method works in the same order: it draws the axis line, formats each label and places it in a
 * rectangle through TextShapeBuilder, then calls one private tick routine. measureLabels writes
 * the largest label size into offsetX and offsetY, and several draw methods size their label boxes
 * from those fields. Tick loops walk from one axis end toward the other and also accept a position
 * whose roundToEven matches an end, so float drift does not drop the last tick.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.interop.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.interop.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

/**
 * Holds only static drawing helpers and no fields; the instance members exist for the
 * ArrayEnumeratorBase contract and treat every instance as interchangeable.
 */
class AxisTickPainter extends ArrayEnumeratorBase {
	public AxisTickPainter() {
	}

	/**
	 * Finds the largest width and height among all labels when each is measured in a box of its
	 * share of the bounds, then returns that size and stores it in offsetX and offsetY. It also
	 * sets the tick mark length from the width of a single letter.
	 */
	static Size measureLabels(GenericList<Object> labels, IntRectangle bounds, AxisLayout axisLayout) {
		// A missing axis, tick label position 3 or an empty label list gives a zero size, and in
		// that case offsetX, offsetY and the tick mark length are left untouched.
		if (axisLayout.getAxis() == null || axisLayout.getAxis().getTickLabelPosition() == 3
				|| labels.size() == 0) {
			return new Size(0, 0);
		} else {
			// Divisor that scales the measured letter width by the label offset when the tick mark
			// length is set below.
			int div = 250;
			SizeF maxlabel = new SizeF(0.0F, 0.0F);
			int labelCount = labels.size();
			// Each label may use its share of the width times the tick label spacing: a width of
			// 400 with 8 labels and spacing 2 gives 400 / 8 * 2 = 100.
			maxlabel.setWidth(bounds.getWidth() / labelCount * axisLayout.getTickLabelSpacing());
			// A label may take at most half the bounds height before measureTextInBounds has to
			// wrap or clip it.
			maxlabel.setHeight(bounds.getHeight() * 0.5F);

			int labelwidth = 0;
			int labelheight = 0;

			for (int i = 0; i < labels.size(); i++) {
				// The text comes from axisLayout.userData at index i, not from labels, so userData
				// needs at least as many entries as labels.
				String label = AxisRenderer.formatValueForAxis(axisLayout.userData.get_Item(i), axisLayout);

				// The label is measured in the rotated style and at the axis rotation, so a
				// rotated label reports the size of its rotated footprint.
				Size size = TextShapeBuilder.measureTextInBounds(label, axisLayout.getRotation(),
						axisLayout.getRotatedTextStyle(), maxlabel.copy(), 1, 1).copy();
				// Width and height are maximised on their own, so the result can pair the width of
				// one label with the height of another.
				if (size.getWidth() > labelwidth) {
					labelwidth = size.getWidth();
				}
				if (size.getHeight() > labelheight) {
					labelheight = size.getHeight();
				}

				// Done only once because the result depends on the style and rotation, which are
				// the same for every label. A letter width of 10 with a label offset of 100 gives
				// 10 * 100 / 250 = 4.
				if (i == 0) {
					Size s1 = TextShapeBuilder.measureTextInSize("a", axisLayout.getRotation(),
							axisLayout.getRotatedTextStyle(), bounds.getSize().copy(), 1, 1).copy();
					axisLayout.setTickMarkLength(s1.getWidth() * axisLayout.getLabelOffset() / div);
				}
			}
			// drawValueAxis, drawHorizontalValueAxis and the date and radial methods read these
			// fields back as the label box size.
			axisLayout.offsetX = labelwidth;
			axisLayout.offsetY = labelheight;

			return new Size(labelwidth, labelheight);
		}
	}

	/**
	 * Draw a value axis
	 */
	static void drawValueAxis(AxisLayout axisLayout, ChartPlotLayout chartLayout) {
		// Draws a vertical value axis on the wall's depth, with one label and one major tick for
		// each value in userData that passes the neighbour test, then the minor ticks over the
		// whole depth.
		BarChartLayout4 plotCube = chartLayout.getWallBottom();

		// The axis runs from the computed origin straight up by the wall depth, since screen y
		// shrinks upward.
		PointF plotLeftBottom = ChartLayout.computeValueAxisOrigin(chartLayout).copy();

		axisLayout.drawAxisLine(plotLeftBottom.getX(), plotLeftBottom.getY(), plotLeftBottom.getX(),
				plotLeftBottom.getY() - plotCube.getDepth());

		// The y number format is taken from the first point of the first series, so the chart
		// needs at least one series with one point when this runs.
		String yNumberFormat = ((SeriesPoint) ((ChartSeries5) chartLayout.getAllSeries()
				.get_Item(0)).getPoints().get_Item(0)).getYNumberFormat();

		boolean formattingPercents = false;
		float labelX = 0;
		int valign = 2;
		// The major tick length is used as the gap between the axis and the label box.
		float tickMarkLength = AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
		// An origin right of the wall centre puts labels to the right of the tick with valign 0.
		// Otherwise the box of width offsetX ends one tick length left of the axis, with valign 2.
		if (plotLeftBottom.getX() > chartLayout.getWallBottom().getCenter()) {
			valign = 0;
			labelX = plotLeftBottom.getX() + tickMarkLength;
		} else {
			labelX = plotLeftBottom.getX() - axisLayout.offsetX - tickMarkLength;
		}

		GenericList labelValues = axisLayout.userData;

		// On a logarithmic axis the bounds and the major unit pass through toLogScale, so position
		// and neighbour spacing are measured in log units.
		double maxValueScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMaxValue())
				: axisLayout.getMaxValue();
		double minValueScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMinValue())
				: axisLayout.getMinValue();
		double majorUnitScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMajorUnit())
				: axisLayout.getMajorUnit();
		for (int i1 = 0; i1 < axisLayout.userData.size(); i1++) {
			double currentValue = TypeHelper.convert(axisLayout.userData.get_Item(i1), double.class).doubleValue();
			double currentValueScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.fromLogScale(currentValue)
					: currentValue;
			// From index 2 on, each value is compared with the value before it. Indices 0 and 1
			// are compared with the value after them, and a value at index 0 or 1 with nothing
			// after it is always labelled, so a one-value list still gets its label.
			boolean filterMajorValuesWaterfall = false;

			// only values lying one major unit from their neighbour get a label and a tick
			if (i1 - 1 > 0) {
				double val1 = TypeHelper.convert(labelValues.get_Item(i1 - 1), double.class).doubleValue();

				double diff = ChartLayoutHelper.calcDifference(currentValue, val1);
				// The test is exact equality, so with a major unit of 20 the values 0, 20, 40
				// pass, while in 0, 20, 35 the 35 fails and gets neither a label nor a tick.
				filterMajorValuesWaterfall = (MathUtils.abs(diff) == majorUnitScaled);
			} else {
				// This branch is reached only for indices 0 and 1.
				if ((i1 + 1) >= labelValues.size()) {
					filterMajorValuesWaterfall = true;
				} else {
					double val2 = TypeHelper.convert(labelValues.get_Item(i1 + 1), double.class).doubleValue();

					double diff = ChartLayoutHelper.calcDifference(currentValue, val2);
					filterMajorValuesWaterfall = (MathUtils.abs(diff) == majorUnitScaled);
				}
			}

			if (filterMajorValuesWaterfall) {
				// Position along the depth in proportion to the value. With min 0, max 100, value
				// 25 and depth 200 this gives 25 / 100 * 200 = 50 pixels.
				float labelY = (float) ((currentValue - minValueScaled) / (maxValueScaled - minValueScaled)
						* chartLayout.getWallBottom().getDepth());
				// Normal order measures up from the bottom origin (origin y - 50). Reversed order
				// measures down from the top (origin y - depth + 50).
				if (axisLayout.getAxis().isPlotOrderReversed() == false) {
					labelY = plotLeftBottom.getY() - labelY;
				} else {
					labelY = plotLeftBottom.getY() - plotCube.getDepth() + labelY;
				}

				// Position 3 suppresses only the label; the major tick below is still drawn.
				if (axisLayout.getAxis().getTickLabelPosition() != 3) {
					// Chart type 73 defers to the type of the first entry in the chart type list.
					if (ChartTypes.isPercentType(chartLayout.getChart().getType() != 73
							? chartLayout.getChart().getType()
							: chartLayout.getChart().getChartTypes().getChartTypeList().get(0).getType())) {
						// On percent chart types the value is divided by 100 and the format
						// becomes "0%". The variable keeps "0%" for all later values in the loop.
						currentValueScaled /= 100.0;
						yNumberFormat = "0%";
					}

					String label = "";
					// The display unit scale applies only to linear axes; a logarithmic value is
					// shown as produced by fromLogScale.
					double value = axisLayout.getAxis().isLogarithmic() ? currentValueScaled
							: currentValueScaled * AxisRenderer.getDisplayUnitScale(axisLayout);
					// The colour starts from the axis border brush, and getFormatColor may replace
					// it with a colour from the number format.
					ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
					// The general number format uses the series y format with percents off;
					// otherwise the axis formats the value with its own number format.
					if (axisLayout.isGeneralNumberFormat()) {
						label = NumberFormatter.format(value, yNumberFormat, formattingPercents);
						NumberFormatter.getFormatColor(value, yNumberFormat, fontColor.copyOf()).copyTo(fontColor);
					} else {
						label = AxisRenderer.formatValueForAxis(value, axisLayout);
						NumberFormatter.getFormatColor(value, axisLayout.getAxis().getNumberFormat(), fontColor.copyOf())
								.copyTo(fontColor);
					}

					// The box is offsetX wide and offsetY high and is centred vertically on
					// labelY. It goes through IntRectangle and back to FloatRectangle before the
					// text is placed.
					TextShapeBuilder.placeTextInRect(FloatRectangle.fromIntRectangle(IntRectangle
							.toIntRectangle(new FloatRectangle(labelX, labelY - axisLayout.offsetY / 2.0F,
									axisLayout.offsetX, axisLayout.offsetY).copy()))
							.copy(), label, axisLayout.getRotation(), axisLayout.getTextStyle(), fontColor.copyOf(),
							valign, 2, chartLayout);
				}

				// Major ticks share the y of the label, so each labelled value also gets a major
				// tick.
				drawMajorTicks(plotLeftBottom.getX(), labelY, axisLayout);
			}
		}

		// Minor ticks ignore the neighbour filter and cover the full span from the top of the
		// depth to the origin.
		drawMinorTicks(plotLeftBottom.getX(), plotLeftBottom.getY() - plotCube.getDepth(),
				plotLeftBottom.getY(), axisLayout);
	}

	/**
	 * Draws one horizontal major tick at (x, y). Tick mark 2 or a hidden axis draws nothing.
	 */
	private static void drawMajorTicks(float x, float y, AxisLayout axisLayout) {
		if (axisLayout.getAxis().getMajorTickMark() == 2
				|| axisLayout.getAxis().isVisible() == false) {
			return;
		}

		ChartPlotLayout chartLayout = axisLayout.getChartContext();

		int outside = 0;
		int inside = 0;
		// Mode 0 draws on both sides. Mode 1 draws toward larger x when the axis is left of the
		// wall centre and toward smaller x when it is right of it; mode 3 does the reverse. Any
		// other value leaves both flags at 0, so nothing is drawn.
		switch (axisLayout.getAxis().getMajorTickMark()) {
			case 0:
				outside = 1;
				inside = 1;
				break;
			case 1:
				outside = 1;
				if (x > chartLayout.getWallBottom().getCenter()) {
					outside = 0;
					inside = 1;
				}
				break;
			case 3:
				inside = 1;
				if (x > chartLayout.getWallBottom().getCenter()) {
					inside = 0;
					outside = 1;
				}
				break;
			default:
				break;
		}

		// The "outside" segment runs from x to x plus the tick length, and the "inside" segment
		// runs from x minus the tick length to x.
		float labelRulerSize = AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
		if (outside != 0) {
			axisLayout.drawAxisLine(x, y, x + labelRulerSize, y);
		}
		if (inside != 0) {
			axisLayout.drawAxisLine(x - labelRulerSize, y, x, y);
		}
	}

	/**
	 * Draws horizontal minor ticks every minor unit between topy and bottomy, choosing sides the
	 * same way drawMajorTicks does.
	 */
	private static void drawMinorTicks(float x, float topy, float bottomy, AxisLayout axisLayout) {
		if (axisLayout.getAxis().getMinorTickMark() == 2
				|| axisLayout.getAxis().isVisible() == false) {
			return;
		}

		ChartPlotLayout chartLayout = axisLayout.getChartContext();

		int outside = 0;
		int inside = 0;
		switch (axisLayout.getAxis().getMinorTickMark()) {
			case 0:
				outside = 1;
				inside = 1;
				break;
			case 1:
				outside = 1;
				if (x > chartLayout.getWallBottom().getCenter()) {
					outside = 0;
					inside = 1;
				}
				break;
			case 3:
				inside = 1;
				if (x > chartLayout.getWallBottom().getCenter()) {
					inside = 0;
					outside = 1;
				}
				break;
			default:
				break;
		}

		// Pixel spacing of one minor unit: a minor unit of 5 over a range of 100 and a span of 200
		// pixels gives a step of 10.
		float step = (float) (axisLayout.getMinorUnit() / (axisLayout.getMaxValue() - axisLayout.getMinValue())
				* (bottomy - topy));
		float fy;
		// In normal order ticks start at the bottom and the step is negated to move up. In
		// reversed order they start at the top and move down.
		if (axisLayout.getAxis().isPlotOrderReversed() == false) {
			fy = bottomy;
			step = -step;
		} else {
			fy = topy;
		}
		float labelRulerSize = AxisRenderer.minorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
		// The first tick is drawn before the bounds test. Drawing stops once fy leaves the closed
		// range topy to bottomy, or at once when the step is zero.
		do {
			if (outside != 0) {
				axisLayout.drawAxisLine(x, fy, x + labelRulerSize, fy);
			}
			if (inside != 0) {
				axisLayout.drawAxisLine(x - labelRulerSize, fy, x, fy);
			}
			fy += step;
		} while (step != 0 && topy <= fy && fy <= bottomy);
	}

	/*
	 * Draw the category axis labels in rotated charts
	 */
	static void drawCategoryAxisLabels(int numCategories, IntRectangle axisVector, AxisLayout axisLayout,
			ChartPlotLayout chartLayout) {
		// Draws the category axis of a rotated chart as a vertical line with its labels stacked
		// along the wall depth. Category axis type 1 is handed to drawIndexedCategoryAxis, which
		// places labels by date distance.
		if (axisLayout.getAxis().getCategoryAxisType() == 1) {
			drawIndexedCategoryAxis(axisLayout, chartLayout);
			return;
		}

		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		double crossValue;
		// Distance from the value axis start to the crossing value, taken from the maximum when
		// the value axis is reversed.
		if (chartLayout.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
			crossValue = chartLayout.getPrimaryValueAxis().getMaxValue() - chartLayout.getPrimaryValueAxis().getCrossAt();
		} else {
			crossValue = chartLayout.getPrimaryValueAxis().getCrossAt() - chartLayout.getPrimaryValueAxis().getMinValue();
		}

		// The crossing distance is mapped onto the wall offset as whole pixels. A crossing at 20
		// on a 0 to 100 axis with an offset of 300 gives 60.
		int crossOffset = TypeHelper.roundToDigits(
				crossValue / (chartLayout.getPrimaryValueAxis().getMaxValue()
						- chartLayout.getPrimaryValueAxis().getMinValue())
						* chartLayout.getWallBottom().getOffset(),
				14);

		// A second axis line is drawn at the crossing position shifted right by crossOffset.
		if (crossOffset != 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX() + crossOffset, chartPoints[0].getY(),
					chartPoints[0].getX() + crossOffset,
					chartPoints[0].getY() - chartLayout.getWallBottom().getDepth());
		}

		// The main line at the wall edge is drawn only when the clamped X rotation is zero or
		// more.
		if (chartLayout.getClampedRotationX() >= 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY(), chartPoints[0].getX(),
					chartPoints[0].getY() - chartLayout.getWallBottom().getDepth());
		}
		// Tick label position 2 moves the label column to the crossing line; chartPoints[0] is
		// changed in place, so the label code below uses the shifted x.
		if (axisLayout.getAxis().getTickLabelPosition() == 2) {
			chartPoints[0].setX(chartPoints[0].getX() + crossOffset);
		}

		float labelOffset = 0;
		// The gap from the axis to the labels is the tick mark length set by measureLabels, plus
		// both tick lengths when labels are shown.
		float distToAxis = axisLayout.getTickMarkLength();

		if (axisLayout.getAxis().getTickLabelPosition() != 3) {
			float fontSize = axisLayout.getRotatedTextStyle().getFontSize();
			distToAxis += AxisRenderer.majorTickLength(fontSize) + AxisRenderer.minorTickLength(fontSize);
		}

		int numLabels = numCategories;
		int valign = 2;
		// The label column ends distToAxis left of the axis and is labelWidth wide.
		float x = chartPoints[0].getX() - axisLayout.labelWidth - distToAxis;
		// Each category gets an equal slot of the depth. A depth of 300 over 3 categories gives
		// 100, with slot centres at 50, 150 and 250.
		float lDelta = chartLayout.getWallBottom().getDepth() / numLabels;
		GenericList xAxisCategories = chartLayout.getCategories();
		boolean isGeneralNumberFormat = false;

		// The general number format route needs categories, because it uses each category's label
		// as the format string.
		if ((axisLayout.isGeneralNumberFormat()) && xAxisCategories.size() > 0) {
			isGeneralNumberFormat = true;
		}

		for (int i = 0; i < numLabels; i++) {
			double center = (double) (i * lDelta) + lDelta / 2.0F;
			float yCenter = 0;
			// In reversed order centres count down from the top of the depth; otherwise they count
			// up from the axis point. Either way half the label height is taken off so the box is
			// centred on its slot.
			if (axisLayout.getAxis().isPlotOrderReversed()) {
				yCenter = (float) (chartPoints[0].getY() - chartLayout.getWallBottom().getDepth() + center)
						- axisLayout.labelHeight / 2.0F;
			} else {
				yCenter = (float) (chartPoints[0].getY() - center) - axisLayout.labelHeight / 2.0F;
			}

			// Only every tick label spacing-th slot is labelled, and only while a value exists in
			// userData for it.
			if ((axisLayout.getAxis().getTickLabelPosition() != 3)
					&& i % axisLayout.getTickLabelSpacing() == 0 && i < axisLayout.userData.size()) {
				String label = "";
				ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
				if (isGeneralNumberFormat == false) {
					label = AxisRenderer.formatValueForAxis(axisLayout.userData.get_Item(i), axisLayout);
					NumberFormatter.getFormatColor(axisLayout.userData.get_Item(i),
							axisLayout.getAxis().getNumberFormat(), fontColor.copyOf()).copyTo(fontColor);
				} else {
					// The category label becomes the format for the value, and the category's
					// hidden flag is passed along. Indices past the category list use an empty
					// format and hidden false.
					String valueCategory = "";
					boolean hideCategoryName = false;
					if (i < xAxisCategories.size())
						valueCategory = ((CategoryItem) xAxisCategories.get_Item(i)).getLabel();
					if (i < xAxisCategories.size())
						hideCategoryName = ((CategoryItem) xAxisCategories.get_Item(i)).getHidden();
					label = NumberFormatter.format(axisLayout.userData.get_Item(i),
							valueCategory, hideCategoryName);
					NumberFormatter.getFormatColor(axisLayout.userData.get_Item(i), valueCategory, fontColor.copyOf())
							.copyTo(fontColor);
				}

				// The box is labelWidth by labelHeight at the shared column x, passed through
				// IntRectangle and back before the text is placed.
				TextShapeBuilder.placeTextInRect(FloatRectangle
						.fromIntRectangle(
								IntRectangle.toIntRectangle(new FloatRectangle(x, yCenter, axisLayout.labelWidth,
										axisLayout.labelHeight).copy()))
						.copy(), label, axisLayout.getRotation(), axisLayout.getTextStyle(), fontColor.copyOf(),
						valign, 2, chartLayout);
			}
		}

		// Ticks are drawn after the labels, at the axis and again at the crossing offset when it
		// is positive.
		drawCategoryGridTicks(crossOffset, numCategories, axisLayout);

		GenericList[] categoryValueGroups = chartLayout.getCategoryGroups();

		// Grouped multi-level labels are drawn only when groups and categories exist and labels
		// are not suppressed by position 3.
		if (categoryValueGroups != null && categoryValueGroups.length > 0
				&& xAxisCategories.size() > 0 && axisLayout.getAxis().getTickLabelPosition() != 3) {
			float labelPosY;
			// The groups start at the axis point in normal order, or at the top of the depth when
			// reversed.
			if (!axisLayout.getAxis().isPlotOrderReversed()) {
				labelPosY = chartPoints[0].getY();
			} else {
				labelPosY = chartPoints[0].getY() - chartLayout.getWallBottom().getDepth();
			}
			// Group labels extend left from the axis by one gap per group plus one, plus the
			// widest label width.
			float ex = chartPoints[0].getX() - distToAxis * (categoryValueGroups.length + 1) - axisLayout.offsetX;
			float sx = chartPoints[0].getX();
			AxisRenderer.drawRotatedCategoryLabels(categoryValueGroups, true, lDelta, axisVector.copy(), distToAxis,
					sx, ex, labelPosY, axisLayout);
		}
	}

	/*
	 * Draw the category axis and labels in normal charts
	 */
	static void drawCategoryAxis(int numCategories, IntRectangle axisVector, boolean wrapText, AxisLayout axisLayout,
			ChartPlotLayout chartLayout) {
		// Draws the category axis of a normal chart along the line from chartPoints[0] to
		// chartPoints[1]. Each label box is placed for the line's slope and for the sign of the X
		// rotation. Category axis type 1 goes to drawDateCategoryAxis instead.
		if (axisLayout.getAxis().getCategoryAxisType() == 1) {
			drawDateCategoryAxis(axisLayout, chartLayout);
			return;
		}
		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		// Scaled bounds are used so that the crossing position matches the value axis scale;
		// crossAtMinValue compares the unscaled minimum and crossing value.
		double maxScaleValue = chartLayout.getPrimaryValueAxis().getMaxValueScaled();
		double minScaleValue = chartLayout.getPrimaryValueAxis().getMinValueScaled();
		double crossAtScaled = chartLayout.getPrimaryValueAxis().getCrossAtScaled();
		boolean crossAtMinValue = chartLayout.getPrimaryValueAxis().getMinValue()
				== chartLayout.getPrimaryValueAxis().getCrossAt();
		double crossValue = 0.0;
		if (chartLayout.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
			crossValue = maxScaleValue - crossAtScaled;
		} else {
			crossValue = crossAtScaled - minScaleValue;
		}

		// The crossing distance is mapped onto the wall depth: a crossing at a quarter of the
		// scaled range on a depth of 200 gives 50.
		int crossOffset = TypeHelper
				.roundToDigits(crossValue / (maxScaleValue - minScaleValue) * chartLayout.getWallBottom().getDepth(), 14);

		// The crossing line is a copy of the axis line moved up by crossOffset.
		if (crossOffset != 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY() - crossOffset,
					chartPoints[1].getX(), chartPoints[1].getY() - crossOffset);
		}

		if (chartLayout.getClampedRotationX() >= 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY(),
					chartPoints[1].getX(), chartPoints[1].getY());
		}

		// Position 2 moves both end points up to the crossing line, so every label position below
		// is measured from it.
		if (axisLayout.getAxis().getTickLabelPosition() == 2) {
			chartPoints[0].setY(chartPoints[0].getY() - crossOffset);
			chartPoints[1].setY(chartPoints[1].getY() - crossOffset);
		}

		GenericList categories = chartLayout.getCategories();

		// The label gap grows by both tick lengths unless labels are suppressed by position 3.
		float labelDistToAxis = axisLayout.getTickMarkLength();

		if (axisLayout.getAxis().getTickLabelPosition() != 3) {
			float fontSize = axisLayout.getRotatedTextStyle().getFontSize();
			labelDistToAxis += AxisRenderer.majorTickLength(fontSize) + AxisRenderer.minorTickLength(fontSize);
		}

		// Labels between categories, or a chart with a data table, give one slot per category.
		// Otherwise labels sit on ticks and the line has one interval fewer, kept at least 1: 5
		// categories give 4 intervals and 1 category gives 1.
		boolean labelsBetweenCategories = axisLayout.isAxisBetweenCategories()
				|| (chartLayout.getChart().hasDataTable());
		int numLabels;
		if (labelsBetweenCategories)
			numLabels = numCategories;
		else
			numLabels = (numCategories - 1) == 0 ? 1 : (numCategories - 1);

		// The slope of the axis is |dy/dx| through atan, with a vertical line fixed at a right
		// angle to avoid dividing by zero. The branches below compare it with a quarter turn.
		double angle;
		if (chartPoints[1].getX() == chartPoints[0].getX())
			angle = 1.5707963267948966 /* PI_2 */;
		else
			angle = MathUtils.atan(MathUtils.abs(
					(chartPoints[0].getY() - chartPoints[1].getY()) / (chartPoints[1].getX() - chartPoints[0].getX())));

		// Per-slot steps along the line; they may be negative when the axis points left or up.
		float xInc = (chartPoints[1].getX() - chartPoints[0].getX()) / numLabels;
		float yInc = (chartPoints[1].getY() - chartPoints[0].getY()) / numLabels;

		PointF labelPos = PointF.empty.copy();
		// In reversed order the text for slot i comes from the mirrored index, so the first slot
		// shows the last value.
		for (int i = 0; i < numCategories; i++) {
			int labelIndex = i;
			if (axisLayout.getAxis().isPlotOrderReversed()) {
				labelIndex = numCategories - 1 - i;
			}
			String label = "";
			ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
			// The axis number format gives the first label and colour. The general number format
			// then replaces both, using the category label as format, when categories exist.
			if (labelIndex < axisLayout.userData.size()) {
				label = AxisRenderer.formatValueForAxis(axisLayout.userData.get_Item(labelIndex), axisLayout);
				NumberFormatter.getFormatColor(axisLayout.userData.get_Item(labelIndex),
						axisLayout.getAxis().getNumberFormat(), fontColor.copyOf()).copyTo(fontColor);

				if (axisLayout.isGeneralNumberFormat()) {
					if (categories.size() > 0) {
						String valueCategory = "";
						boolean hideCategoryName = false;
						if (labelIndex < categories.size())
							valueCategory = ((CategoryItem) categories.get_Item(labelIndex)).getLabel();
						if (labelIndex < categories.size())
							hideCategoryName = ((CategoryItem) categories.get_Item(labelIndex)).getHidden();
						label = NumberFormatter.format(axisLayout.userData.get_Item(labelIndex),
								valueCategory, hideCategoryName);
						NumberFormatter.getFormatColor(axisLayout.userData.get_Item(labelIndex), valueCategory,
								fontColor.copyOf()).copyTo(fontColor);
					}
				}
			}

			if (axisLayout.getAxis().getTickLabelPosition() != 3) {
				// The spacing filter uses labelIndex, so in reversed order the labelled slots are
				// counted from the far end of the value list.
				if ((labelIndex % axisLayout.getTickLabelSpacing() == 0)) {
					FloatRectangle labelRect = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
					boolean rotateLabelsVertical = false;
					// Between categories each label fills a slot. Otherwise a label is centred on
					// a tick.
					if (labelsBetweenCategories) {
						if (chartLayout.getClampedRotationX() >= 0) {
							// Horizontal axis: the box covers slot i below the axis by the label
							// gap. With a negative step the slot's left edge is the (i+1)-th
							// point. labelPos is set to the slot centre for the rotated label
							// path.
							if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
							{
								rotateLabelsVertical = true;
								labelRect.setX(xInc < 0.0F
										? chartPoints[0].getX() + (i + 1) * xInc
										: chartPoints[0].getX() + i * xInc);
								labelRect.setY(chartPoints[0].getY() + labelDistToAxis);
								labelRect.setWidth(MathUtils.abs(xInc));
								labelRect.setHeight(axisLayout.labelHeight);
								labelPos.setX(xInc < 0.0F ? labelRect.getX() - xInc / 2.0F
										: labelRect.getX() + xInc / 2.0F);
								labelPos.setY(labelRect.getY());
							} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
							{
								// Shallow slope: the box covers slot i horizontally and starts at
								// the lower end of the slot's y range.
								labelRect.setX(xInc < 0.0F
										? chartPoints[0].getX() + (i + 1) * xInc
										: chartPoints[0].getX() + i * xInc);
								labelRect.setY(yInc > 0.0F
										? chartPoints[0].getY() + (i + 1) * yInc
										: chartPoints[0].getY() + i * yInc);
								labelRect.setWidth(MathUtils.abs(xInc));
								labelRect.setHeight(axisLayout.labelHeight);
							} else // 45-90 upward
							{
								// Steep slope: the box is labelWidth wide and sits beside the axis
								// at the slot's top end. It moves right of the line when xInc and
								// yInc differ in sign and left of it, by its own width as well,
								// when they share one.
								labelRect.setX(yInc > 0.0F
										? chartPoints[0].getX() + i * xInc
										: chartPoints[0].getX() + (i + 1) * xInc);
								labelRect.setX(xInc * yInc <= 0.0F
										? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
										: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
												- axisLayout.labelWidth);
								labelRect.setY(yInc > 0.0F
										? chartPoints[0].getY() + i * yInc
										: chartPoints[0].getY() + (i + 1) * yInc);
								// Centres the box in the slot along y. With a slot 60 high, a
								// label 20 high and a vertical axis (sine 1) it moves down by (60
								// - 20) / 2 = 20.
								labelRect.setY(labelRect.getY()
										+ (MathUtils.abs(yInc) - axisLayout.labelHeight)
												* (float) MathUtils.sin(angle) / 2.0F);
								labelRect.setWidth(axisLayout.labelWidth);
								labelRect.setHeight(axisLayout.labelHeight);
							}
						} else if (chartLayout.getClampedRotationX() < 0) {
							// With a negative X rotation a box is laid out only when the crossing
							// is not at the minimum and labels follow the crossing line (position
							// 2). Otherwise labelRect keeps its starting zero size.
							if (crossAtMinValue == false
									&& axisLayout.getAxis().getTickLabelPosition() == 2) {
								if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
								{
									labelRect.setX(xInc > 0.0F
											? chartPoints[0].getX() + i * xInc
											: chartPoints[0].getX() + (i + 1) * xInc);
									// Here labels go above the axis: the box bottom sits one label
									// gap above the line.
									labelRect.setY(chartPoints[0].getY() - axisLayout.labelHeight - labelDistToAxis);
									labelRect.setWidth(MathUtils.abs(xInc));
									labelRect.setHeight(axisLayout.labelHeight);
								} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
								{
									labelRect.setX(xInc < 0.0F
											? chartPoints[0].getX() + (i + 1) * xInc
											: chartPoints[0].getX() + i * xInc);
									labelRect.setY(yInc < 0.0F
											? chartPoints[0].getY() + (i + 1) * yInc
											: chartPoints[0].getY() + i * yInc);
									// The box is raised by its own height so that it sits above
									// the lower end of the slot.
									labelRect.setY(labelRect.getY() - axisLayout.labelHeight);
									labelRect.setWidth(MathUtils.abs(xInc));
									labelRect.setHeight(axisLayout.labelHeight);
								} else // 45-90 upward
								{
									labelRect.setX(yInc < 0.0F
											? chartPoints[0].getX() + i * xInc
											: chartPoints[0].getX() + (i + 1) * xInc);
									labelRect.setX(xInc * yInc >= 0.0F
											? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
											: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
													- axisLayout.labelWidth);
									labelRect.setY(yInc < 0.0F
											? chartPoints[0].getY() + i * yInc
											: chartPoints[0].getY() + (i + 1) * yInc);
									// The centring shift is subtracted here because these labels
									// hang above the line.
									labelRect.setY(labelRect.getY()
											- (MathUtils.abs(yInc) - axisLayout.labelHeight)
													* (float) MathUtils.sin(angle) / 2.0F);
									labelRect.setY(labelRect.getY() - axisLayout.labelHeight);
									labelRect.setWidth(axisLayout.labelWidth);
									labelRect.setHeight(axisLayout.labelHeight);
								}
							}
						}
					} else {
						// On-tick labels: each box is centred on tick i rather than filling a
						// slot.
						if (chartLayout.getClampedRotationX() >= 0) {
							if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
							{
								// Horizontal case: with x0 = 100 and xInc = 50, label 2 spans 175
								// to 225, centred on the tick at 200.
								labelRect.setX(xInc < 0.0F
										? chartPoints[0].getX() + i * xInc + xInc / 2.0F
										: chartPoints[0].getX() + i * xInc - xInc / 2.0F);
								labelRect.setY(chartPoints[0].getY() + labelDistToAxis);
								labelRect.setWidth(MathUtils.abs(xInc));
								labelRect.setHeight(axisLayout.labelHeight);
							} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
							{
								// Shallow slope: the box is centred on the tick x and drops below
								// the tick's y by the label gap.
								labelRect.setX(chartPoints[0].getX() + i * xInc
										- MathUtils.abs(xInc) / 2.0F);
								labelRect.setY(chartPoints[0].getY() + i * yInc + labelDistToAxis);
								labelRect.setWidth(MathUtils.abs(xInc));
								labelRect.setHeight(axisLayout.labelHeight);
							} else // 45-90 upward
							{
								// Steep slope: the box is placed beside tick i and centred on its
								// y.
								labelRect.setX(chartPoints[0].getX() + i * xInc);
								labelRect.setX(xInc * yInc <= 0.0F
										? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
										: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
												- axisLayout.labelWidth);
								labelRect.setY(chartPoints[0].getY() + i * yInc
										- axisLayout.labelHeight / 2.0F);
								labelRect.setWidth(axisLayout.labelWidth);
								labelRect.setHeight(axisLayout.labelHeight);
							}
						} else if (chartLayout.getClampedRotationX() < 0) {
							if (crossAtMinValue == false
									&& axisLayout.getAxis().getTickLabelPosition() == 2) {
								if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
								{
									labelRect.setX(xInc > 0.0F
											? chartPoints[0].getX() + i * xInc - xInc / 2.0F
											: chartPoints[0].getX() + i * xInc + xInc / 2.0F);
									// Negative rotation with the crossing label position: the box
									// sits above the line, its bottom one label gap away.
									labelRect.setY(chartPoints[0].getY() - axisLayout.labelHeight - labelDistToAxis);
									labelRect.setWidth(MathUtils.abs(xInc));
									labelRect.setHeight(axisLayout.labelHeight);
								} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
								{
									labelRect.setX(chartPoints[0].getX() + i * xInc
											- MathUtils.abs(xInc) / 2.0F);
									labelRect.setY(chartPoints[0].getY() + i * yInc);
									labelRect.setY(labelRect.getY() - (axisLayout.labelHeight + labelDistToAxis));
									labelRect.setWidth(MathUtils.abs(xInc));
									labelRect.setHeight(axisLayout.labelHeight);
								} else // 45-90 upward
								{
									labelRect.setX(yInc < 0.0F
											? chartPoints[0].getX() + i * xInc
											: chartPoints[0].getX() + i * xInc);
									labelRect.setX(xInc * yInc >= 0.0F
											? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
											: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
													- axisLayout.labelWidth);
									labelRect.setY(chartPoints[0].getY() + i * yInc
											- axisLayout.labelHeight / 2.0F);
									labelRect.setWidth(axisLayout.labelWidth);
									labelRect.setHeight(axisLayout.labelHeight);
								}
							}
						}
					}

					// The rotated drawing path is used only for horizontal between-category labels
					// under a non-negative X rotation, and only when the rotation is not 0, 90 or
					// -90. Every other case places text in labelRect.
					if (axisLayout.getRotation() != 0 && axisLayout.getRotation() != 90
							&& axisLayout.getRotation() != -90 && rotateLabelsVertical) {
						// text at an angle other than 0, 90 or -90 degrees
						AxisRenderer.drawRotatedLabel(label, labelPos.copy(),
								new SizeF(axisLayout.labelWidth, axisLayout.labelHeight), fontColor.copyOf(),
								axisLayout);
					} else {
						TextShapeBuilder.placeTextInRect(
								FloatRectangle.fromIntRectangle(IntRectangle.toIntRectangle(labelRect.copy()))
										.copy(),
								label, axisLayout.getRotation(), axisLayout.getTextStyle(), fontColor.copyOf(),
								1, 2, chartLayout);
					}
				}
			}
		}

		// Ticks follow the labels, drawn at the axis and, for a positive offset, at the crossing
		// line.
		drawScaledTickLines(crossOffset, numCategories, axisLayout);

		GenericList[] categoryValueGroups = chartLayout.getCategoryGroups();
		// Grouped labels start at the axis y, which position 2 has already moved to the crossing
		// line.
		float labelPosY = chartPoints[0].getY();
		int levels = 1;

		if (categoryValueGroups != null && categoryValueGroups.length > 0
				&& categories.size() > 0 && axisLayout.getAxis().getTickLabelPosition() != 3) {
			float sx = 0;
			if (!axisLayout.getAxis().isPlotOrderReversed()) {
				sx = chartPoints[0].getX();
			} else {
				sx = chartPoints[1].getX();
			}
			// ex reaches below the axis by one gap per group plus one, plus the tallest label
			// height.
			float ex = labelPosY + labelDistToAxis * (categoryValueGroups.length + 1) + axisLayout.offsetY;
			float nTopY = labelPosY;
			boolean rotateLabels = false;
			// Group labels are drawn only when the axis is horizontal; sloped axes skip them.
			if (chartPoints[0].getY() == chartPoints[1].getY()) {
				AxisRenderer.drawCategoryLabels(categoryValueGroups, sx, ex, labelDistToAxis, rotateLabels, xInc,
						levels, nTopY, axisVector.copy(), wrapText, axisLayout);
			}
		}
	}

	/*
	 * Draw the date axis labels in normal unrotated charts
	 */
	private static void drawDateCategoryAxis(AxisLayout axisLayout, ChartPlotLayout chartLayout) {
		// Draws a date category axis on a normal chart with one slot per base tick and labels
		// sized by offsetX and offsetY. Ticks are stepped by date intervals in drawUnitTickLines.
		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		double crossValue = 0.0;
		if (chartLayout.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
			crossValue = chartLayout.getPrimaryValueAxis().getMaxValue() - chartLayout.getPrimaryValueAxis().getCrossAt();
		} else {
			crossValue = chartLayout.getPrimaryValueAxis().getCrossAt() - chartLayout.getPrimaryValueAxis().getMinValue();
		}

		// Unlike drawCategoryAxis, the crossing distance uses unscaled value bounds mapped onto
		// the wall depth.
		int crossOffset = TypeHelper.roundToDigits(
				crossValue / (chartLayout.getPrimaryValueAxis().getMaxValue()
						- chartLayout.getPrimaryValueAxis().getMinValue())
						* chartLayout.getWallBottom().getDepth(),
				14);

		if (crossOffset != 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY() - crossOffset,
					chartPoints[1].getX(), chartPoints[1].getY() - crossOffset);
		}

		if (chartLayout.getClampedRotationX() >= 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY(),
					chartPoints[1].getX(), chartPoints[1].getY());
		}

		if (axisLayout.getAxis().getTickLabelPosition() == 2) {
			chartPoints[0].setY(chartPoints[0].getY() - crossOffset);
			chartPoints[1].setY(chartPoints[1].getY() - crossOffset);
		}

		GenericList categories = chartLayout.getCategories();

		float labelDistToAxis = axisLayout.getTickMarkLength();

		if (axisLayout.getAxis().getTickLabelPosition() != 3) {
			float fontSize = axisLayout.getRotatedTextStyle().getFontSize();
			labelDistToAxis += AxisRenderer.majorTickLength(fontSize) + AxisRenderer.minorTickLength(fontSize);
		}

		double angle;
		if (chartPoints[1].getX() == chartPoints[0].getX())
			angle = 1.5707963267948966 /* PI_2 */;
		else
			angle = MathUtils.atan(MathUtils.abs(
					(chartPoints[0].getY() - chartPoints[1].getY()) / (chartPoints[1].getX() - chartPoints[0].getX())));

		// The base tick index sets the slot count whether or not labels sit between categories;
		// the flag only changes how each box is placed.
		boolean labelsBetweenCategories = axisLayout.isAxisBetweenCategories();
		if (labelsBetweenCategories == false) {
			labelsBetweenCategories = chartLayout.getChart().hasDataTable();
		}
		int numLabels;
		if (labelsBetweenCategories)
			numLabels = axisLayout.getBaseTickIndex();
		else
			numLabels = axisLayout.getBaseTickIndex();

		// One step per base tick. With a length of 360 and a base tick index of 12, each step is
		// 30.
		float xInc = (chartPoints[1].getX() - chartPoints[0].getX()) / numLabels;
		float yInc = (chartPoints[1].getY() - chartPoints[0].getY()) / numLabels;

		GenericList labelValues = axisLayout.userData;

		// Every value in userData is labelled; this path has no tick label spacing filter.
		for (int i = 0; i < labelValues.size(); i++) {
			int labelIndex = i;
			if (axisLayout.getAxis().isPlotOrderReversed()) {
				labelIndex = labelValues.size() - 1 - i;
			}

			int inumber = Convert.toInt32Default(axisLayout.userData.get_Item(i));
			String label = "";
			ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
			if (labelIndex < axisLayout.userData.size()) {
				label = AxisRenderer.formatValueForAxis(axisLayout.userData.get_Item(labelIndex), axisLayout);
				NumberFormatter.getFormatColor(axisLayout.userData.get_Item(labelIndex),
						axisLayout.getAxis().getNumberFormat(), fontColor.copyOf()).copyTo(fontColor);

				if (axisLayout.isGeneralNumberFormat()) {
					if (categories.size() > 0) {
						String valueCategory = "";
						boolean hideCategoryName = false;
						if (labelIndex < categories.size())
							valueCategory = ((CategoryItem) categories.get_Item(labelIndex)).getLabel();
						if (labelIndex < categories.size())
							hideCategoryName = ((CategoryItem) categories.get_Item(labelIndex)).getHidden();
						label = NumberFormatter.format(axisLayout.userData.get_Item(labelIndex),
								valueCategory, hideCategoryName);
						NumberFormatter.getFormatColor(axisLayout.userData.get_Item(labelIndex), valueCategory,
								fontColor.copyOf()).copyTo(fontColor);
					}
				}
			}

			if (axisLayout.getAxis().getTickLabelPosition() != 3) {
				// Label boxes here are offsetX by offsetY, the largest label size stored by
				// measureLabels.
				FloatRectangle labelRect = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);

				if (labelsBetweenCategories) {
					if (chartLayout.getClampedRotationX() >= 0) {
						if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
						{
							labelRect.setX(xInc < 0.0F
									? chartPoints[0].getX() + (i + 1) * xInc
									: chartPoints[0].getX() + i * xInc);
							labelRect.setY(chartPoints[0].getY() + labelDistToAxis);
							labelRect.setWidth(MathUtils.abs(xInc));
							labelRect.setHeight(axisLayout.offsetY);
						} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
						{
							labelRect.setX(xInc < 0.0F
									? chartPoints[0].getX() + (i + 1) * xInc
									: chartPoints[0].getX() + i * xInc);
							labelRect.setY(yInc > 0.0F
									? chartPoints[0].getY() + (i + 1) * yInc
									: chartPoints[0].getY() + i * yInc);
							labelRect.setWidth(axisLayout.offsetX);
							labelRect.setHeight(axisLayout.offsetY);
						} else // 45-90 upward
						{
							labelRect.setX(yInc > 0.0F
									? chartPoints[0].getX() + i * xInc
									: chartPoints[0].getX() + (i + 1) * xInc);
							labelRect.setX(xInc * yInc <= 0.0F
									? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
									: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
											- axisLayout.offsetX);
							labelRect.setY(yInc > 0.0F
									? chartPoints[0].getY() + i * yInc
									: chartPoints[0].getY() + (i + 1) * yInc);
							labelRect.setY(labelRect.getY()
									+ (MathUtils.abs(yInc) - axisLayout.offsetY)
											* (float) MathUtils.sin(angle) / 2.0F);
							labelRect.setWidth(axisLayout.offsetX);
							labelRect.setHeight(axisLayout.offsetY);
						}
					} else if (chartLayout.getClampedRotationX() < 0) {
						// With a negative X rotation a box is laid out only when the crossing
						// value is non-zero and labels follow the crossing line.
						if (crossValue != 0.0
								&& axisLayout.getAxis().getTickLabelPosition() == 2) {
							if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
							{
								labelRect.setX(xInc > 0.0F
										? chartPoints[0].getX() + i * xInc
										: chartPoints[0].getX() + (i + 1) * xInc);
								labelRect.setY(chartPoints[0].getY() - axisLayout.offsetY - labelDistToAxis);
								labelRect.setWidth(axisLayout.offsetX);
								labelRect.setHeight(axisLayout.offsetY);
							} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
							{
								labelRect.setX(xInc < 0.0F
										? chartPoints[0].getX() + (i + 1) * xInc
										: chartPoints[0].getX() + i * xInc);
								labelRect.setY(yInc < 0.0F
										? chartPoints[0].getY() + (i + 1) * yInc
										: chartPoints[0].getY() + i * yInc);
								labelRect.setY(labelRect.getY() - axisLayout.offsetY);
								labelRect.setWidth(axisLayout.offsetX);
								labelRect.setHeight(axisLayout.offsetY);
							} else // 45-90 upward
							{
								labelRect.setX(yInc < 0.0F
										? chartPoints[0].getX() + i * xInc
										: chartPoints[0].getX() + (i + 1) * xInc);
								labelRect.setX(xInc * yInc >= 0.0F
										? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
										: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
												- axisLayout.offsetX);
								labelRect.setY(yInc < 0.0F
										? chartPoints[0].getY() + i * yInc
										: chartPoints[0].getY() + (i + 1) * yInc);
								labelRect.setY(labelRect.getY()
										- (MathUtils.abs(yInc) - axisLayout.offsetY)
												* (float) MathUtils.sin(angle) / 2.0F);
								labelRect.setY(labelRect.getY() - axisLayout.offsetY);
								labelRect.setWidth(axisLayout.offsetX);
								labelRect.setHeight(axisLayout.offsetY);
							}
						}
					}
				} else {
					if (chartLayout.getClampedRotationX() >= 0) {
						if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
						{
							// On-tick horizontal labels are centred on tick i, as in
							// drawCategoryAxis.
							labelRect.setX(xInc < 0.0F
									? chartPoints[0].getX() + i * xInc + xInc / 2.0F
									: chartPoints[0].getX() + i * xInc - xInc / 2.0F);
							labelRect.setY(chartPoints[0].getY() + labelDistToAxis);
							labelRect.setWidth(MathUtils.abs(xInc));
							labelRect.setHeight(axisLayout.offsetY);
						} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
						{
							labelRect.setX(chartPoints[0].getX() + i * xInc
									- MathUtils.abs(xInc) / 2.0F);
							labelRect.setY(chartPoints[0].getY() + i * yInc + labelDistToAxis);
							labelRect.setWidth(MathUtils.abs(xInc));
							labelRect.setHeight(axisLayout.offsetY);
						} else // 45-90 upward
						{
							labelRect.setX(chartPoints[0].getX() + i * xInc);
							labelRect.setX(xInc * yInc <= 0.0F
									? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
									: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
											- axisLayout.offsetX);
							labelRect.setY(chartPoints[0].getY() + i * yInc
									- axisLayout.offsetY / 2.0F);
							labelRect.setWidth(axisLayout.offsetX);
							labelRect.setHeight(axisLayout.offsetY);
						}
					} else if (chartLayout.getClampedRotationX() < 0) {
						if (crossValue != 0.0
								&& axisLayout.getAxis().getTickLabelPosition() == 2) {
							if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
							{
								labelRect.setX(xInc > 0.0F
										? chartPoints[0].getX() + i * xInc - xInc / 2.0F
										: chartPoints[0].getX() + i * xInc + xInc / 2.0F);
								labelRect.setY(chartPoints[0].getY() - axisLayout.offsetY - labelDistToAxis);
								labelRect.setWidth(MathUtils.abs(xInc));
								labelRect.setHeight(axisLayout.offsetY);
							} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
							{
								labelRect.setX(chartPoints[0].getX() + i * xInc
										- MathUtils.abs(xInc) / 2.0F);
								labelRect.setY(chartPoints[0].getY() + i * yInc);
								labelRect.setY(labelRect.getY() - (axisLayout.offsetY + labelDistToAxis));
								labelRect.setWidth(MathUtils.abs(xInc));
								labelRect.setHeight(axisLayout.offsetY);
							} else // 45-90 upward
							{
								labelRect.setX(yInc < 0.0F
										? chartPoints[0].getX() + i * xInc
										: chartPoints[0].getX() + i * xInc);
								labelRect.setX(xInc * yInc >= 0.0F
										? labelRect.getX() + labelDistToAxis * (float) MathUtils.sin(angle)
										: labelRect.getX() - labelDistToAxis * (float) MathUtils.sin(angle)
												- axisLayout.offsetX);
								labelRect.setY(chartPoints[0].getY() + i * yInc
										- axisLayout.offsetY / 2.0F);
								labelRect.setWidth(axisLayout.offsetX);
								labelRect.setHeight(axisLayout.offsetY);
							}
						}
					}
				}

				// The text is placed even when no branch filled labelRect, in which case the box
				// keeps its zero size.
				TextShapeBuilder.placeTextInRect(
						FloatRectangle.fromIntRectangle(IntRectangle.toIntRectangle(labelRect.copy())).copy(),
						label, axisLayout.getRotation(), axisLayout.getTextStyle(), fontColor.copyOf(),
						1, 2, chartLayout);
			}
		}

		// Major and minor ticks are stepped by date differences rather than by category count.
		drawUnitTickLines(crossOffset, axisLayout);
	}

	/*
	 * Draw the date axis labels in rotated charts
	 */
	private static void drawIndexedCategoryAxis(AxisLayout axisLayout, ChartPlotLayout chartLayout) {
		// Places labels of a date category axis on a rotated chart by date distance from the
		// minimum, so uneven dates get uneven gaps. It then draws the ticks with
		// drawValueGridTicks.
		BarChartLayout4 plotCube = chartLayout.getWallBottom();
		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		double crossValue = 0.0;
		if (chartLayout.getPrimaryValueAxis().getAxis().isPlotOrderReversed())
			crossValue = chartLayout.getPrimaryValueAxis().getMaxValue() - chartLayout.getPrimaryValueAxis().getCrossAt();
		else
			crossValue = chartLayout.getPrimaryValueAxis().getCrossAt() - chartLayout.getPrimaryValueAxis().getMinValue();

		// The crossing distance is mapped onto the wall offset and shifts the crossing line to the
		// right.
		int crossOffset = TypeHelper.roundToDigits(
				crossValue / (chartLayout.getPrimaryValueAxis().getMaxValue()
						- chartLayout.getPrimaryValueAxis().getMinValue())
						* plotCube.getOffset(),
				14);

		if (crossOffset != 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX() + crossOffset, chartPoints[0].getY(),
					chartPoints[0].getX() + crossOffset,
					chartPoints[0].getY() - plotCube.getDepth());
		}

		if (chartLayout.getClampedRotationX() >= 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY(), chartPoints[0].getX(),
					chartPoints[0].getY() - plotCube.getDepth());
		}

		if (axisLayout.getAxis().getTickLabelPosition() == 2) {
			chartPoints[0].setX(chartPoints[0].getX() + crossOffset);
		}

		GenericList labelValues = axisLayout.userData;

		float distToAxis = axisLayout.getTickMarkLength();
		// Half the label height, used to centre each box on its date position.
		float labelOffset = axisLayout.offsetY / 2.0F;

		int valign = 2;

		// The label column ends one tick mark length left of the axis and is offsetX wide.
		float xCenter = chartPoints[0].getX() - axisLayout.offsetX - distToAxis;

		GenericList xAxisCategories = chartLayout.getCategories();
		boolean isGeneralNumberFormat = false;
		if (axisLayout.isGeneralNumberFormat()) {
			if (xAxisCategories.size() > 0) {
				isGeneralNumberFormat = true;
			}
		}

		int maxDateValue = TypeHelper.roundToDigits(axisLayout.getMaxValue(), 14);
		int minDateValue = TypeHelper.roundToDigits(axisLayout.getMinValue(), 14);
		int dateIntervalType = axisLayout.getAxis().getBaseUnitScale();
		// The number of date slots is the date difference between the rounded maximum and minimum
		// plus one. If that difference is 9, there are 10 slots, and a depth of 200 gives 20 per
		// slot.
		int totalNumberOfDates = AxisRenderer.getDateDifference(dateIntervalType, maxDateValue, minDateValue, false) + 1;
		float valueInc = plotCube.getDepth() / totalNumberOfDates;

		for (int i = 0; i < labelValues.size(); i++) {
			// Each value sits in the middle of its date slot: 3 slots after the minimum with 20
			// per slot gives 3 * 20 + 10 = 70.
			float labelPos = valueInc * AxisRenderer.getDateDifference(dateIntervalType,
					Convert.toInt32Default(axisLayout.userData.get_Item(i)), minDateValue, false) + valueInc / 2.0F;
			// In normal order positions count up from the axis point; in reversed order they count
			// down from the top of the depth.
			float labelYPos = axisLayout.getAxis().isPlotOrderReversed()
					? chartPoints[0].getY() - chartLayout.getWallBottom().getDepth() + labelPos
					: chartPoints[0].getY() - labelPos;

			// As on the category path, only every tick label spacing-th value is labelled.
			if ((axisLayout.getAxis().getTickLabelPosition() != 3)
					&& i % axisLayout.getTickLabelSpacing() == 0 && i < axisLayout.userData.size()) {
				String label = "";
				ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
				if (isGeneralNumberFormat == false) {
					label = AxisRenderer.formatValueForAxis(axisLayout.userData.get_Item(i), axisLayout);
					NumberFormatter.getFormatColor(axisLayout.userData.get_Item(i),
							axisLayout.getAxis().getNumberFormat(), fontColor.copyOf()).copyTo(fontColor);
				} else {
					String valueCategory = "";
					boolean hideCategoryName = false;
					if (i < xAxisCategories.size())
						valueCategory = ((CategoryItem) xAxisCategories.get_Item(i)).getLabel();
					if (i < xAxisCategories.size())
						hideCategoryName = ((CategoryItem) xAxisCategories.get_Item(i)).getHidden();
					label = NumberFormatter.format(axisLayout.userData.get_Item(i),
							valueCategory, hideCategoryName);
					NumberFormatter.getFormatColor(axisLayout.userData.get_Item(i), valueCategory, fontColor.copyOf())
							.copyTo(fontColor);
				}

				// The box is offsetX by offsetY and centred vertically on the date position.
				TextShapeBuilder.placeTextInRect(FloatRectangle
						.fromIntRectangle(
								IntRectangle.toIntRectangle(new FloatRectangle(xCenter, labelYPos - labelOffset,
										axisLayout.offsetX, axisLayout.offsetY).copy()))
						.copy(), label, axisLayout.getRotation(), axisLayout.getTextStyle(), fontColor.copyOf(),
						valign, 2, chartLayout);
			}
		}

		drawValueGridTicks(crossOffset, axisLayout);
	}

	/**
	 * Draws major and then minor ticks up a vertical axis, stepping each by the pixel length of
	 * one date interval. With a positive crossing offset it runs a second pass at the crossing
	 * line.
	 */
	private static void drawValueGridTicks(int crossPositionOffset, AxisLayout axisLayout) {
		ChartPlotLayout chartLayout = axisLayout.getChartContext();
		BarChartLayout4 plotCube = chartLayout.getWallBottom();

		// Nothing is drawn when both tick kinds are 2 or the axis is hidden.
		if (axisLayout.getAxis().getMajorTickMark() == 2
				&& axisLayout.getAxis().getMinorTickMark() == 2) {
			return;
		}

		if (axisLayout.getAxis().isVisible() == false) {
			return;
		}

		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		PointF FromPoint = new PointF();
		PointF ToPoint = new PointF();

		// The second pass adds the offset to chartPoints[0].x and clears it, so the loop runs at
		// most twice.
		while (true) {
			int outside = 0;
			int inside = 0;
			// Unlike drawMajorTicks, sides here do not swap with the wall centre: mode 1 draws
			// toward larger x and mode 3 toward smaller x.
			switch (axisLayout.getAxis().getMajorTickMark()) {
				case 0:
					outside = 1;
					inside = 1;
					break;
				case 1:
					outside = 1;
					break;
				case 3:
					inside = 1;
					break;
				default:
					break;
			}

			// Ticks run from the axis point up the depth, or from the top down when the axis is
			// reversed.
			if (axisLayout.getAxis().isPlotOrderReversed()) {
				FromPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY() - plotCube.getDepth());
				ToPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY());
			} else {
				FromPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY());
				ToPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY() - plotCube.getDepth());
			}

			int dateIntervalType = axisLayout.getAxis().getBaseUnitScale();
			double valueRange;
			// A date category axis in position 0 counts its range in date slots (difference plus
			// one); any other axis uses max minus min.
			if (axisLayout.getAxisPosition() == 0 && axisLayout.getAxis().getCategoryAxisType() == 1) {
				valueRange = AxisRenderer.getDateDifference(dateIntervalType,
						TypeHelper.roundToDigits(axisLayout.getMaxValue(), 14),
						TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false) + 1;
			} else {
				valueRange = axisLayout.getMaxValue() - axisLayout.getMinValue();
			}

			// Pixels per value unit, negative when moving up the screen.
			float step = (float) ((ToPoint.getY() - FromPoint.getY()) / valueRange);
			float fx = FromPoint.getX();
			float fy = FromPoint.getY();
			float labelRulerSize = AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
			// Each stride is the date difference between the minimum and the minimum plus one
			// major unit, times the pixels per unit. With a range of 30 over a depth of 300, one
			// unit is 10 pixels, and a unit covering 7 base units gives a 70-pixel stride.
			for (; FromPoint.getY() <= fy && fy <= ToPoint.getY()
					|| FromPoint.getY() >= fy && fy >= ToPoint.getY()
					|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(FromPoint.getY())
					|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(ToPoint.getY()); fy += step
							* AxisRenderer.getDateDifference(dateIntervalType,
									AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
											axisLayout.getMajorUnitScale(),
											TypeHelper.roundToDigits(axisLayout.getMajorUnit(), 14),
											TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false)) {
				if (outside != 0) {
					axisLayout.drawAxisLine(fx, fy, fx + labelRulerSize, fy);
				}
				if (inside != 0) {
					axisLayout.drawAxisLine(fx - labelRulerSize, fy, fx, fy);
				}
			}

			// Minor ticks repeat the walk from the same start, with the minor unit's date
			// difference as stride and the minor tick length.
			int outside2 = 0;
			int inside2 = 0;
			switch (axisLayout.getAxis().getMinorTickMark()) {
				case 0:
					outside2 = 1;
					inside2 = 1;
					break;
				case 1:
					outside2 = 1;
					break;
				case 3:
					inside2 = 1;
					break;
				default:
					break;
			}

			float fx2 = FromPoint.getX();
			float fy2 = FromPoint.getY();
			float minorLabelRulerSize = AxisRenderer.minorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
			for (; FromPoint.getY() <= fy2 && fy2 <= ToPoint.getY()
					|| FromPoint.getY() >= fy2 && fy2 >= ToPoint.getY()
					|| MathUtils.roundToEven(fy2) == MathUtils.roundToEven(FromPoint.getY())
					|| MathUtils.roundToEven(fy2) == MathUtils.roundToEven(ToPoint.getY()); fy2 += step
							* AxisRenderer.getDateDifference(dateIntervalType,
									AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
											axisLayout.getMinorUnitScale(),
											TypeHelper.roundToDigits(axisLayout.getMinorUnit(), 14),
											TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false)) {
				if (outside2 != 0) {
					axisLayout.drawAxisLine(fx2, fy2, fx2 + minorLabelRulerSize, fy2);
				}
				if (inside2 != 0) {
					axisLayout.drawAxisLine(fx2 - minorLabelRulerSize, fy2, fx2, fy2);
				}
			}

			// After the first pass the axis x moves to the crossing line and both tick walks run
			// once more.
			if (crossPositionOffset > 0) {
				// Repeat for the line at the crossing offset.
				chartPoints[0].setX(chartPoints[0].getX() + crossPositionOffset);
				crossPositionOffset = 0;
				continue;
			} else {
				break;
			}
		}
	}

	/**
	 * Draws ticks up a rotated category axis: major ticks every tick label digits categories and
	 * minor ticks halfway between them. A positive crossing offset gives a second pass at the
	 * crossing line.
	 */
	private static void drawCategoryGridTicks(int crossPositionOffset, int numCategories, AxisLayout axisLayout) {
		ChartPlotLayout chartLayout = axisLayout.getChartContext();
		BarChartLayout4 plotCube = chartLayout.getWallBottom();

		if (axisLayout.getAxis().getMajorTickMark() == 2
				&& axisLayout.getAxis().getMinorTickMark() == 2) {
			return;
		}

		if (axisLayout.getAxis().isVisible() == false) {
			return;
		}

		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		PointF FromPoint = new PointF();
		PointF ToPoint = new PointF();

		while (true) {
			int outside = 0;
			int inside = 0;
			switch (axisLayout.getAxis().getMajorTickMark()) {
				case 0:
					outside = 1;
					inside = 1;
					break;
				case 1:
					outside = 1;
					break;
				case 3:
					inside = 1;
					break;
				default:
					break;
			}

			int outside2 = 0;
			int inside2 = 0;
			switch (axisLayout.getAxis().getMinorTickMark()) {
				case 0:
					outside2 = 1;
					inside2 = 1;
					break;
				case 1:
					outside2 = 1;
					break;
				case 3:
					inside2 = 1;
					break;
				default:
					break;
			}

			if (axisLayout.getAxis().isPlotOrderReversed()) {
				FromPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY() - plotCube.getDepth());
				ToPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY());
			} else {
				FromPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY());
				ToPoint = new PointF(chartPoints[0].getX(), chartPoints[0].getY() - plotCube.getDepth());
			}

			// Pixels per category, negative in normal order. A depth of 300 over 3 categories
			// gives -100.
			float step = (ToPoint.getY() - FromPoint.getY()) / numCategories;
			float fx = FromPoint.getX();
			float fy = FromPoint.getY();
			float labelRulerSize = AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
			// Major positions advance by getTickLabelDigits() categories at a time, so a value of
			// 2 marks every second category boundary.
			for (; FromPoint.getY() <= fy && fy <= ToPoint.getY()
					|| FromPoint.getY() >= fy && fy >= ToPoint.getY()
					|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(FromPoint.getY())
					|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(ToPoint.getY()); fy += axisLayout
							.getTickLabelDigits() * step) {
				if (FromPoint.getY() <= fy && fy <= ToPoint.getY()
						|| FromPoint.getY() >= fy && fy >= ToPoint.getY()
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(FromPoint.getY())
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(ToPoint.getY())) {
					if (outside != 0) {
						axisLayout.drawAxisLine(fx, fy, fx + labelRulerSize, fy);
					}
					if (inside != 0) {
						axisLayout.drawAxisLine(fx - labelRulerSize, fy, fx, fy);
					}
				}

				// The minor tick sits half a stride before the current major. With a -100 stride,
				// majors at y, y-100, y-200 and y-300 give minors at y-50, y-150 and y-250; the
				// first one, at y+50, falls outside and is skipped.
				float ffy = fy - axisLayout.getTickLabelDigits() * step / 2.0F;
				if ((FromPoint.getY() <= ffy && ffy <= ToPoint.getY())
						|| (FromPoint.getY() >= ffy && ffy >= ToPoint.getY())
						|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(FromPoint.getY())
						|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(ToPoint.getY())) {
					if (outside2 != 0) {
						// Minor ticks here use the major tick length.
						axisLayout.drawAxisLine(fx, ffy, fx + labelRulerSize, ffy);
					}
					if (inside2 != 0) {
						axisLayout.drawAxisLine(fx - labelRulerSize, ffy, fx, ffy);
					}
				}
			}

			// When one stride is longer than the axis, the loop stops after the first major, so
			// the midpoint after it is tried separately and drawn only if it lies on the axis.
			if (axisLayout.getTickLabelDigits() * step > ToPoint.getY() - FromPoint.getY()) {
				float ffy = fy - axisLayout.getTickLabelDigits() * step / 2.0F;
				if ((FromPoint.getY() <= ffy && ffy <= ToPoint.getY())
						|| (FromPoint.getY() >= ffy && ffy >= ToPoint.getY())
						|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(FromPoint.getY())
						|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(ToPoint.getY())) {
					if (outside2 != 0) {
						axisLayout.drawAxisLine(fx, ffy, fx + labelRulerSize, ffy);
					}
					if (inside2 != 0) {
						axisLayout.drawAxisLine(fx - labelRulerSize, ffy, fx, ffy);
					}
				}
			}

			// The second pass moves the axis x to the crossing line and clears the offset so the
			// loop ends after it.
			if (crossPositionOffset > 0) {
				// Repeat for the line at the crossing offset.
				chartPoints[0].setX(chartPoints[0].getX() + crossPositionOffset);
				crossPositionOffset = 0;
				continue;
			} else {
				break;
			}
		}
	}

	/**
	 * Draws ticks along a sloped category axis between chartPoints[0] and chartPoints[1]. Shallow
	 * axes get vertical marks and steep axes horizontal ones, and the mark sides depend on the
	 * chart rotation.
	 */
	private static void drawScaledTickLines(int yCrossPointOffset, int numCategories, AxisLayout axisLayout) {
		ChartPlotLayout chartLayout = axisLayout.getChartContext();
		if (axisLayout.getAxis().getMajorTickMark() == 2
				&& axisLayout.getAxis().getMinorTickMark() == 2) {
			return;
		}

		if (axisLayout.getAxis().isVisible() == false) {
			return;
		}

		float labelRulerSize = AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
		float minorLabelRulerSize = AxisRenderer.minorTickLength(axisLayout.getRotatedTextStyle().getFontSize());

		// Ticks sit at category boundaries (one interval per category) when labels are between
		// categories or the chart has a data table.
		boolean crossAtTick = axisLayout.isAxisBetweenCategories()
				|| axisLayout.getChartContext().getChart().hasDataTable();
		PointF[] chartPoints;
		// Axis position 4 uses the secondary axis points and always spaces ticks one per category.
		if (axisLayout.getAxisPosition() == 4) {
			chartPoints = ChartLayout.computeSecondaryAxisPoints(chartLayout);
			crossAtTick = true;
		} else {
			chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		}

		double angle;
		if (chartPoints[1].getX() == chartPoints[0].getX())
			angle = 1.5707963267948966 /* PI_2 */;
		else
			angle = MathUtils.atan(MathUtils.abs(
					(chartPoints[0].getY() - chartPoints[1].getY()) / (chartPoints[1].getX() - chartPoints[0].getX())));

		// Same interval rule as drawCategoryAxis: on-tick axes have one interval fewer, kept at
		// least 1.
		int numLabels;
		if (crossAtTick) {
			numLabels = numCategories;
		} else {
			numLabels = numCategories - 1;
			if (numLabels == 0) {
				numLabels = 1;
			}
		}

		// With a negative X rotation the points move to the crossing line before drawing and the
		// offset is cleared. Only one pass runs, at the crossing line.
		if (chartLayout.getClampedRotationX() < 0 && yCrossPointOffset > 0) {
			chartPoints[0].setY(chartPoints[0].getY() - yCrossPointOffset);
			chartPoints[1].setY(chartPoints[1].getY() - yCrossPointOffset);
			yCrossPointOffset = 0;
		}

		while (true) {
			PointF start = new PointF();
			PointF end = new PointF();

			// At up to a quarter turn of slope, ticks are vertical and the walk is bounded by x.
			if (angle <= 0.7853981633974483 /* PI_4 */) {
				int outside = 0;
				int inside = 0;
				// Mode 1 draws upward (outside) for a non-negative X rotation and downward
				// otherwise; mode 3 does the reverse.
				switch (axisLayout.getAxis().getMajorTickMark()) {
					case 0:
						outside = 1;
						inside = 1;
						break;
					case 1:
						if (chartLayout.getClampedRotationX() >= 0) {
							outside = 1;
						} else {
							inside = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationX() >= 0) {
							inside = 1;
						} else {
							outside = 1;
						}
						break;
					default:
						break;
				}

				// The walk starts at the far point when the axis is reversed, so ticks are counted
				// from the end shown first.
				if (!axisLayout.getAxis().isPlotOrderReversed()) {
					chartPoints[0].copyTo(start);
					chartPoints[1].copyTo(end);
				} else {
					chartPoints[1].copyTo(start);
					chartPoints[0].copyTo(end);
				}

				float xInc = (end.getX() - start.getX()) / numLabels;
				float yInc = (end.getY() - start.getY()) / numLabels;
				// A zero-length axis would keep the position on the start point forever, so the
				// method returns before walking.
				if (xInc == 0.0F && yInc == 0.0F) {
					return;
				}

				float fx = start.getX();
				float fy = start.getY();
				while (start.getX() <= fx && fx <= end.getX() || start.getX() >= fx && fx >= end.getX()
						|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(start.getX())
						|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(end.getX())) {
					if (outside != 0) {
						// Outside runs from the tick length above the axis point down to it;
						// inside runs from the point downward.
						axisLayout.drawAxisLine(fx, fy - labelRulerSize, fx, fy);
					}
					if (inside != 0) {
						axisLayout.drawAxisLine(fx, fy, fx, fy + labelRulerSize);
					}
					// One major stride is tick label digits intervals, as on the label side.
					fx += axisLayout.getTickLabelDigits() * xInc;
					fy += axisLayout.getTickLabelDigits() * yInc;
				}

				int outside2 = 0;
				int inside2 = 0;
				switch (axisLayout.getAxis().getMinorTickMark()) {
					case 0:
						outside2 = 1;
						inside2 = 1;
						break;
					case 1:
						if (chartLayout.getClampedRotationX() >= 0) {
							outside2 = 1;
						} else {
							inside2 = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationX() >= 0) {
							inside2 = 1;
						} else {
							outside2 = 1;
						}
						break;
					default:
						break;
				}

				// Minor ticks start half a stride in, at the midpoints between majors.
				fx = start.getX() + axisLayout.getTickLabelDigits() * xInc / 2.0F;
				fy = start.getY() + axisLayout.getTickLabelDigits() * yInc / 2.0F;
				while (start.getX() <= fx && fx <= end.getX()
						|| start.getX() >= fx && fx >= end.getX()
						|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(start.getX())
						|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(end.getX())) {
					if (outside2 != 0) {
						axisLayout.drawAxisLine(fx, fy - minorLabelRulerSize, fx, fy);
					}
					if (inside2 != 0) {
						axisLayout.drawAxisLine(fx, fy, fx, fy + minorLabelRulerSize);
					}

					// With major ticks off (mode 2), an extra minor tick is drawn half a stride
					// further on, at each major position. fx and fy are then restored, so the
					// usual stride still advances from the midpoint.
					if (axisLayout.getAxis().getMajorTickMark() == 2) {
						float ffx = fx + axisLayout.getTickLabelDigits() * xInc / 2.0F;
						float ffy = fy + axisLayout.getTickLabelDigits() * yInc / 2.0F;
						if ((start.getY() <= ffy && ffy <= end.getY())
								|| (start.getY() >= ffy && ffy >= end.getY())
								|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(start.getY())
								|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(end.getY())) {
							if (outside2 != 0) {
								axisLayout.drawAxisLine(ffx, ffy - minorLabelRulerSize, ffx, ffy);
							}
							if (inside2 != 0) {
								axisLayout.drawAxisLine(ffx, ffy, ffx, ffy + minorLabelRulerSize);
							}
						}

						fx = ffx - axisLayout.getTickLabelDigits() * xInc / 2.0F;
						fy = ffy - axisLayout.getTickLabelDigits() * yInc / 2.0F;
					}
					fx += axisLayout.getTickLabelDigits() * xInc;
					fy += axisLayout.getTickLabelDigits() * yInc;
				}
			} else {
				// Steep axes get horizontal marks and the walk is bounded by y.
				int outside = 0;
				int inside = 0;
				switch (axisLayout.getAxis().getMajorTickMark()) {
					case 0:
						outside = 1;
						inside = 1;
						break;
					case 1:
						// For mode 1, a clamped Y rotation from 90 up to 225, or 270 and above,
						// draws toward smaller x (inside); any other rotation draws toward larger
						// x. Mode 3 takes the opposite side.
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							inside = 1;
						} else {
							outside = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							outside = 1;
						} else {
							inside = 1;
						}
						break;
					default:
						break;
				}

				if (!axisLayout.getAxis().isPlotOrderReversed()) {
					chartPoints[0].copyTo(start);
					chartPoints[1].copyTo(end);
				} else {
					chartPoints[1].copyTo(start);
					chartPoints[0].copyTo(end);
				}

				float xInc = (end.getX() - start.getX()) / numLabels;
				float yInc = (end.getY() - start.getY()) / numLabels;
				if (xInc == 0.0F && yInc == 0.0F) {
					return;
				}

				float fx = start.getX();
				float fy = start.getY();

				// Major marks step along both x and y, so they follow a steep line that is not
				// quite vertical.
				while (start.getY() <= fy && fy <= end.getY() || start.getY() >= fy && fy >= end.getY()
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(start.getY())
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(end.getY())) {
					if (outside != 0) {
						axisLayout.drawAxisLine(fx, fy, fx + labelRulerSize, fy);
					}
					if (inside != 0) {
						axisLayout.drawAxisLine(fx - labelRulerSize, fy, fx, fy);
					}

					fx += axisLayout.getTickLabelDigits() * xInc;
					fy += axisLayout.getTickLabelDigits() * yInc;
				}

				int outside2 = 0;
				int inside2 = 0;
				switch (axisLayout.getAxis().getMinorTickMark()) {
					case 0:
						outside2 = 1;
						inside2 = 1;
						break;
					case 1:
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							inside2 = 1;
						} else {
							outside2 = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							outside2 = 1;
						} else {
							inside2 = 1;
						}
						break;
					default:
						break;
				}

				fx = start.getX() + axisLayout.getTickLabelDigits() * xInc / 2.0F;
				fy = start.getY() + axisLayout.getTickLabelDigits() * yInc / 2.0F;
				while (start.getY() <= fy && fy <= end.getY()
						|| start.getY() >= fy && fy >= end.getY()
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(start.getY())
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(end.getY())) {
					if (outside2 != 0) {
						axisLayout.drawAxisLine(fx, fy, fx + minorLabelRulerSize, fy);
					}
					if (inside2 != 0) {
						axisLayout.drawAxisLine(fx - minorLabelRulerSize, fy, fx, fy);
					}

					if (axisLayout.getAxis().getMajorTickMark() == 2) {
						float ffx = fx + axisLayout.getTickLabelDigits() * xInc / 2.0F;
						float ffy = fy + axisLayout.getTickLabelDigits() * yInc / 2.0F;
						if ((start.getY() <= ffy && ffy <= end.getY())
								|| (start.getY() >= ffy && ffy >= end.getY())
								|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(start.getY())
								|| MathUtils.roundToEven(ffy) == MathUtils.roundToEven(end.getY())) {
							if (outside2 != 0) {
								axisLayout.drawAxisLine(ffx, ffy, ffx + minorLabelRulerSize, ffy);
							}
							if (inside2 != 0) {
								axisLayout.drawAxisLine(ffx - minorLabelRulerSize, ffy, ffx, ffy);
							}
						}

						fx = ffx - axisLayout.getTickLabelDigits() * xInc / 2.0F;
						fy = ffy - axisLayout.getTickLabelDigits() * yInc / 2.0F;
					}
					fx += axisLayout.getTickLabelDigits() * xInc;
					fy += axisLayout.getTickLabelDigits() * yInc;
				}
			}

			// A positive offset left after the first pass moves both points up to the crossing
			// line for one more pass.
			if (yCrossPointOffset > 0) {
				// Repeat for the line at the crossing offset.
				chartPoints[0].setY(chartPoints[0].getY() - yCrossPointOffset);
				chartPoints[1].setY(chartPoints[1].getY() - yCrossPointOffset);
				yCrossPointOffset = 0;
				continue;
			} else {
				break;
			}
		}
	}

	/**
	 * Draws ticks along a sloped date category axis. Each stride is the base tick spacing times
	 * the date difference of one major or minor unit, so the ticks follow calendar intervals.
	 */
	private static void drawUnitTickLines(int yCrossPointOffset, AxisLayout axisLayout) {
		ChartPlotLayout chartLayout = axisLayout.getChartContext();
		if (axisLayout.getAxis().getMajorTickMark() == 2
				&& axisLayout.getAxis().getMinorTickMark() == 2) {
			return;
		}

		if (axisLayout.getAxis().isVisible() == false) {
			return;
		}

		float labelRulerSize = AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
		float minorLabelRulerSize = AxisRenderer.minorTickLength(axisLayout.getRotatedTextStyle().getFontSize());

		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		double angle;
		if (chartPoints[1].getX() == chartPoints[0].getX())
			angle = 1.5707963267948966 /* PI_2 */;
		else
			angle = MathUtils.atan(MathUtils.abs(
					(chartPoints[0].getY() - chartPoints[1].getY()) / (chartPoints[1].getX() - chartPoints[0].getX())));

		PointF start = new PointF();
		PointF end = new PointF();

		int dateIntervalType = axisLayout.getAxis().getBaseUnitScale();
		// One base step per base tick, matching the label slots of drawDateCategoryAxis.
		int numLabels = axisLayout.getBaseTickIndex();

		// With a negative X rotation the points move once to the crossing line and the offset is
		// cleared, so only that line gets ticks.
		if (chartLayout.getClampedRotationX() < 0 && yCrossPointOffset > 0) {
			chartPoints[0].setY(chartPoints[0].getY() - yCrossPointOffset);
			chartPoints[1].setY(chartPoints[1].getY() - yCrossPointOffset);
			yCrossPointOffset = 0;
		}

		while (true) {
			if (angle <= 0.7853981633974483 /* PI_4 */) {
				int outside = 0;
				int inside = 0;
				switch (axisLayout.getAxis().getMajorTickMark()) {
					case 0:
						outside = 1;
						inside = 1;
						break;
					case 1:
						if (chartLayout.getClampedRotationX() >= 0) {
							outside = 1;
						} else {
							inside = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationX() >= 0) {
							inside = 1;
						} else {
							outside = 1;
						}
						break;
					default:
						break;
				}

				if (!axisLayout.getAxis().isPlotOrderReversed()) {
					chartPoints[0].copyTo(start);
					chartPoints[1].copyTo(end);
				} else {
					chartPoints[1].copyTo(start);
					chartPoints[0].copyTo(end);
				}

				float xInc = (end.getX() - start.getX()) / numLabels;
				float yInc = (end.getY() - start.getY()) / numLabels;
				float fx = start.getX();
				float fy = start.getY();

				while (start.getX() <= fx && fx <= end.getX() || start.getX() >= fx && fx >= end.getX()
						|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(start.getX())
						|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(end.getX())) {
					if (outside != 0) {
						axisLayout.drawAxisLine(fx, fy - labelRulerSize, fx, fy);
					}
					if (inside != 0) {
						axisLayout.drawAxisLine(fx, fy, fx, fy + labelRulerSize);
					}
					// Stride is xInc times the date difference between the minimum and the minimum
					// plus one major unit. With a base step of 30 and a major unit that spans 3
					// base units, the stride is 90.
					fx += xInc * AxisRenderer.getDateDifference(dateIntervalType,
							AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
									axisLayout.getMajorUnitScale(),
									TypeHelper.roundToDigits(axisLayout.getMajorUnit(), 14),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
							TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false);
					fy += yInc * AxisRenderer.getDateDifference(dateIntervalType,
							AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
									axisLayout.getMajorUnitScale(),
									TypeHelper.roundToDigits(axisLayout.getMajorUnit(), 14),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
							TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false);
				}

				int outside2 = 0;
				int inside2 = 0;
				switch (axisLayout.getAxis().getMinorTickMark()) {
					case 0:
						outside2 = 1;
						inside2 = 1;
						break;
					case 1:
						if (chartLayout.getClampedRotationX() >= 0) {
							outside2 = 1;
						} else {
							inside2 = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationX() >= 0) {
							inside2 = 1;
						} else {
							outside2 = 1;
						}
						break;
					default:
						break;
				}

				// Unlike drawScaledTickLines, minor ticks start at the axis start rather than half
				// a stride in, so they coincide with the majors at shared positions.
				float fx2 = start.getX();
				float fy2 = start.getY();
				while (start.getX() <= fx2 && fx2 <= end.getX() || start.getX() >= fx2 && fx2 >= end.getX()
						|| MathUtils.roundToEven(fx2) == MathUtils.roundToEven(start.getX())
						|| MathUtils.roundToEven(fx2) == MathUtils.roundToEven(end.getX())) {
					if (outside2 != 0) {
						axisLayout.drawAxisLine(fx2, fy2 - minorLabelRulerSize, fx2, fy2);
					}
					if (inside2 != 0) {
						axisLayout.drawAxisLine(fx2, fy2, fx2, fy2 + minorLabelRulerSize);
					}
					fx2 += xInc * AxisRenderer.getDateDifference(dateIntervalType,
							AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
									axisLayout.getMinorUnitScale(),
									TypeHelper.roundToDigits(axisLayout.getMinorUnit(), 14),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
							TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false);
					fy2 += yInc * AxisRenderer.getDateDifference(dateIntervalType,
							AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
									axisLayout.getMinorUnitScale(),
									TypeHelper.roundToDigits(axisLayout.getMinorUnit(), 14),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
							TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false);
				}
			} else {
				int outside = 0;
				int inside = 0;
				switch (axisLayout.getAxis().getMajorTickMark()) {
					case 0:
						outside = 1;
						inside = 1;
						break;
					case 1:
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							inside = 1;
						} else {
							outside = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							outside = 1;
						} else {
							inside = 1;
						}
						break;
					default:
						break;
				}

				if (!axisLayout.getAxis().isPlotOrderReversed()) {
					chartPoints[0].copyTo(start);
					chartPoints[1].copyTo(end);
				} else {
					chartPoints[1].copyTo(start);
					chartPoints[0].copyTo(end);
				}

				float xInc = (end.getX() - start.getX()) / numLabels;
				float yInc = (end.getY() - start.getY()) / numLabels;
				float fx = start.getX();
				// Steep axes: the loop bounds y and advances fy in its update clause, while fx is
				// advanced in the body by the same date-based stride.
				for (float fy = start.getY(); start.getY() <= fy && fy <= end.getY()
						|| start.getY() >= fy && fy >= end.getY()
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(start.getY())
						|| MathUtils.roundToEven(fy) == MathUtils.roundToEven(end.getY()); fy += yInc
								* AxisRenderer.getDateDifference(dateIntervalType,
										AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
												axisLayout.getMajorUnitScale(),
												TypeHelper.roundToDigits(axisLayout.getMajorUnit(), 14),
												TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
										TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false)) {
					if (outside != 0) {
						axisLayout.drawAxisLine(fx, fy, fx + labelRulerSize, fy);
					}
					if (inside != 0) {
						axisLayout.drawAxisLine(fx - labelRulerSize, fy, fx, fy);
					}
					fx += xInc * AxisRenderer.getDateDifference(dateIntervalType,
							AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
									axisLayout.getMajorUnitScale(),
									TypeHelper.roundToDigits(axisLayout.getMajorUnit(), 14),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
							TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false);
				}

				int outside2 = 0;
				int inside2 = 0;
				switch (axisLayout.getAxis().getMinorTickMark()) {
					case 0:
						outside2 = 1;
						inside2 = 1;
						break;
					case 1:
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							inside2 = 1;
						} else {
							outside2 = 1;
						}
						break;
					case 3:
						if (chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225
								|| chartLayout.getClampedRotationY() >= 270)) {
							outside2 = 1;
						} else {
							inside2 = 1;
						}
						break;
					default:
						break;
				}

				float fx2 = start.getX();
				for (float fy2 = start.getY(); start.getY() <= fy2 && fy2 <= end.getY()
						|| start.getY() >= fy2 && fy2 >= end.getY()
						|| MathUtils.roundToEven(fy2) == MathUtils.roundToEven(start.getY())
						|| MathUtils.roundToEven(fy2) == MathUtils.roundToEven(end.getY()); fy2 += yInc
								* AxisRenderer.getDateDifference(dateIntervalType,
										AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
												axisLayout.getMinorUnitScale(),
												TypeHelper.roundToDigits(axisLayout.getMinorUnit(), 14),
												TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
										TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false)) {
					if (outside2 != 0) {
						axisLayout.drawAxisLine(fx2, fy2, fx2 + minorLabelRulerSize, fy2);
					}
					if (inside2 != 0) {
						axisLayout.drawAxisLine(fx2 - minorLabelRulerSize, fy2, fx2, fy2);
					}
					fx2 += xInc * AxisRenderer.getDateDifference(dateIntervalType,
							AxisRenderer.addDateInterval(axisLayout.getAxis().getBaseUnitScale(),
									axisLayout.getMinorUnitScale(),
									TypeHelper.roundToDigits(axisLayout.getMinorUnit(), 14),
									TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false),
							TypeHelper.roundToDigits(axisLayout.getMinValue(), 14), false);
				}
			}

			// Second pass at the crossing line when the offset was not consumed before the loop.
			if (yCrossPointOffset > 0) {
				// Repeat for the line at the crossing offset.
				chartPoints[0].setY(chartPoints[0].getY() - yCrossPointOffset);
				chartPoints[1].setY(chartPoints[1].getY() - yCrossPointOffset);
				yCrossPointOffset = 0;
				continue;
			} else {
				break;
			}
		}
	}

	/**
	 * Draw a horizontal value axis
	 */
	static void drawHorizontalValueAxis(AxisLayout axisLayout) {
		// Draws a value axis laid horizontally: an axis line, one label for each value in userData
		// that passes the neighbour test, then major and minor ticks through
		// drawHorizontalValueTicks.
		ChartPlotLayout chartLayout = axisLayout.getChartContext();
		// Type 73 defers to the first entry of the chart type list; the result feeds the percent
		// check in the loop.
		int chartType = chartLayout.getChart().getType() != 73 ? chartLayout.getChart().getType()
				: chartLayout.getChart().getChartTypes().getChartTypeList().get(0).getType();
		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(chartLayout);
		// A normal-order category axis whose cross type is not 1 puts this axis on the near edge
		// (points 0 to 1). Otherwise it goes on the far edge (points 2 to 3) raised by the wall
		// depth.
		if (!axisLayout.getChartContext().getCategoryAxis().getAxis().isPlotOrderReversed()
				&& axisLayout.getChartContext().getCategoryAxis().getAxis().getCrossType() != 1) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY(), chartPoints[1].getX(),
					chartPoints[1].getY());
		} else {
			axisLayout.drawAxisLine(chartPoints[2].getX(), chartPoints[2].getY() - chartLayout.getWallBottom().getDepth(),
					chartPoints[3].getX(), chartPoints[3].getY() - chartLayout.getWallBottom().getDepth());
		}

		// As in drawValueAxis, the format comes from the first point of the first series.
		String numberFormat = ((SeriesPoint) ((ChartSeries5) axisLayout.getChartContext().getAllSeries()
				.get_Item(0)).getPoints().get_Item(0)).getYNumberFormat();
		boolean formattingPercents = false;
		float labelY;
		// On the near edge labels hang one major tick length below the line. On the far edge they
		// sit above it by the tick length plus the label height.
		if (!axisLayout.getChartContext().getCategoryAxis().getAxis().isPlotOrderReversed()
				&& axisLayout.getChartContext().getCategoryAxis().getAxis().getCrossType() != 1) {
			labelY = chartPoints[0].getY() + AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
		} else {
			labelY = chartPoints[2].getY() - chartLayout.getWallBottom().getDepth()
					- AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize())
					- axisLayout.getLabelSize().getHeight();
		}

		GenericList labelValues = axisLayout.userData;

		// Bounds and major unit go to log units on a logarithmic axis before positions and spacing
		// are compared.
		double maxValueScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMaxValue())
				: axisLayout.getMaxValue();
		double minValueScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMinValue())
				: axisLayout.getMinValue();
		double majorUnitScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMajorUnit())
				: axisLayout.getMajorUnit();
		for (int i1 = 0; i1 < axisLayout.userData.size(); i1++) {
			double currentValue = TypeHelper.convert(axisLayout.userData.get_Item(i1), double.class).doubleValue();
			double currentValueScaled = axisLayout.getAxis().isLogarithmic() ? axisLayout.fromLogScale(currentValue)
					: currentValue;
			// Uses the same neighbour rule as drawValueAxis: indices 0 and 1 look ahead, later
			// indices look back, and the gap must equal the major unit exactly.
			boolean filterMajorValuesWaterfall = false;

			// only values lying one major unit from their neighbour get a label
			if (i1 - 1 > 0) {
				double val1 = TypeHelper.convert(labelValues.get_Item(i1 - 1), double.class).doubleValue();

				double diff = ChartLayoutHelper.calcDifference(currentValue, val1);
				filterMajorValuesWaterfall = (MathUtils.abs(diff) == majorUnitScaled);
			} else {
				if ((i1 + 1) >= labelValues.size()) {
					filterMajorValuesWaterfall = true;
				} else {
					double val2 = TypeHelper.convert(labelValues.get_Item(i1 + 1), double.class).doubleValue();

					double diff = ChartLayoutHelper.calcDifference(currentValue, val2);
					filterMajorValuesWaterfall = (MathUtils.abs(diff) == majorUnitScaled);
				}
			}

			if (filterMajorValuesWaterfall) {
				// Distance along the wall offset in proportion to the value: value 25 on a 0 to
				// 100 range with an offset of 400 gives 100 pixels.
				float valueOffset = (float) ((currentValue - minValueScaled) / (maxValueScaled - minValueScaled)
						* chartLayout.getWallBottom().getOffset());
				float labelX;
				// The label x counts from the left point in normal order and back from the right
				// point when this axis is reversed, on whichever edge was chosen above.
				if (!axisLayout.getChartContext().getCategoryAxis().getAxis().isPlotOrderReversed()
						&& axisLayout.getChartContext().getCategoryAxis().getAxis().getCrossType() != 1) {
					if (!axisLayout.getAxis().isPlotOrderReversed()) {
						labelX = chartPoints[0].getX() + valueOffset;
					} else {
						labelX = chartPoints[1].getX() - valueOffset;
					}
				} else if (!axisLayout.getAxis().isPlotOrderReversed()) {
					labelX = chartPoints[2].getX() + valueOffset;
				} else {
					labelX = chartPoints[3].getX() - valueOffset;
				}

				if (axisLayout.getAxis().getTickLabelPosition() != 3) {
					// Percent types divide by 100 and switch the format to "0%", which then holds
					// for every later label.
					if (ChartTypes.isPercentType(chartType)) {
						currentValueScaled /= 100.0;
						numberFormat = "0%";
					}

					String label = "";
					double value = axisLayout.getAxis().isLogarithmic() ? currentValueScaled
							: currentValueScaled * AxisRenderer.getDisplayUnitScale(axisLayout);
					ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
					if (axisLayout.isGeneralNumberFormat()) {
						label = NumberFormatter.format(value, numberFormat, formattingPercents);
						NumberFormatter.getFormatColor(value, numberFormat, fontColor.copyOf()).copyTo(fontColor);
					} else {
						label = AxisRenderer.formatValueForAxis(value, axisLayout);
						NumberFormatter.getFormatColor(value, axisLayout.getAxis().getNumberFormat(), fontColor.copyOf())
								.copyTo(fontColor);
					}

					// The box is offsetX wide and centred horizontally on labelX, with its top at
					// labelY.
					TextShapeBuilder.placeTextInRect(FloatRectangle.fromIntRectangle(IntRectangle
							.toIntRectangle(new FloatRectangle(labelX - axisLayout.offsetX / 2.0F, labelY,
									axisLayout.offsetX, axisLayout.offsetY).copy()))
							.copy(), label, axisLayout.getRotation(), axisLayout.getTextStyle(), fontColor.copyOf(),
							1, 1, chartLayout);
				}
			}
		}

		drawHorizontalValueTicks(axisLayout);
	}

	/**
	 * Draws vertical major ticks every major unit and minor ticks every minor unit along
	 * chartPoints[0] to chartPoints[1]. Only the axis visibility is checked on entry; each tick
	 * kind has its own mode 2 test.
	 */
	private static void drawHorizontalValueTicks(AxisLayout axisLayout) {
		if (!axisLayout.getAxis().isVisible()) {
			return;
		}

		PointF[] chartPoints = ChartLayout.computeCategoryAxisPoints(axisLayout.getChartContext());
		PointF start = new PointF();
		PointF end = new PointF();
		int outside = 0;
		int inside = 0;
		// A reversed axis walks from point 1 back to point 0, so ticks line up with values counted
		// from the far end.
		if (!axisLayout.getAxis().isPlotOrderReversed()) {
			chartPoints[0].copyTo(start);
			chartPoints[1].copyTo(end);
		} else {
			chartPoints[1].copyTo(start);
			chartPoints[0].copyTo(end);
		}

		// Pixels per value unit: a span of 400 over a range of 0 to 100 gives 4, so a major unit
		// of 20 places ticks 80 pixels apart.
		float step = (float) ((end.getX() - start.getX()) / (axisLayout.getMaxValue() - axisLayout.getMinValue()));
		// Mode 1 draws upward from the line, mode 3 downward and mode 0 both ways.
		if (axisLayout.getAxis().getMajorTickMark() != 2) {
			switch (axisLayout.getAxis().getMajorTickMark()) {
				case 0:
					outside = 1;
					inside = 1;
					break;
				case 1:
					outside = 1;
					break;
				case 3:
					inside = 1;
					break;
				default:
					break;
			}

			float fx = start.getX();
			float fy = start.getY();
			float labelRulerSize = AxisRenderer.majorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
			for (; start.getX() <= fx && fx <= end.getX() || start.getX() >= fx && fx >= end.getX()
					|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(start.getX())
					|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(end.getX()); fx += step
							* (float) axisLayout.getMajorUnit()) {
				if (outside != 0) {
					axisLayout.drawAxisLine(fx, fy - labelRulerSize, fx, fy);
				}
				if (inside != 0) {
					axisLayout.drawAxisLine(fx, fy, fx, fy + labelRulerSize);
				}
			}
		}

		// Mode 2 for minor ticks ends the method after the major ticks.
		if (axisLayout.getAxis().getMinorTickMark() == 2) {
			return;
		}

		int outside2 = 0;
		int inside2 = 0;
		switch (axisLayout.getAxis().getMinorTickMark()) {
			case 0:
				outside2 = 1;
				inside2 = 1;
				break;
			case 1:
				outside2 = 1;
				break;
			case 3:
				inside2 = 1;
				break;
			default:
				break;
		}

		float fx = start.getX();
		float fy = start.getY();
		float minorLabelRulerSize = AxisRenderer.minorTickLength(axisLayout.getRotatedTextStyle().getFontSize());
		// A minor unit of 5 with 4 pixels per unit steps 20 pixels.
		for (; start.getX() <= fx && fx <= end.getX() || start.getX() >= fx && fx >= end.getX()
				|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(start.getX())
				|| MathUtils.roundToEven(fx) == MathUtils.roundToEven(end.getX()); fx += step
						* (float) axisLayout.getMinorUnit()) {
			if (outside2 != 0) {
				axisLayout.drawAxisLine(fx, fy - minorLabelRulerSize, fx, fy);
			}
			if (inside2 != 0) {
				axisLayout.drawAxisLine(fx, fy, fx, fy + minorLabelRulerSize);
			}
		}
	}

	/**
	 * Labels a radial axis along the secondary axis line, with one equal slot per userData value,
	 * then draws its ticks with drawScaledTickLines.
	 */
	static void drawRadialAxis(AxisLayout axisLayout, ChartPlotLayout chartLayout) {
		PointF[] chartPoints = ChartLayout.computeSecondaryAxisPoints(chartLayout);
		double maxScaleValue = chartLayout.getPrimaryValueAxis().getMaxValueScaled();
		double minScaleValue = chartLayout.getPrimaryValueAxis().getMinValueScaled();
		double crossAtScaled = chartLayout.getPrimaryValueAxis().getCrossAtScaled();
		boolean crossAtMinValue = chartLayout.getPrimaryValueAxis().getMinValue()
				== chartLayout.getPrimaryValueAxis().getCrossAt();
		double crossValue;
		if (chartLayout.getPrimaryValueAxis().getAxis().isPlotOrderReversed()) {
			crossValue = maxScaleValue - crossAtScaled;
		} else {
			crossValue = crossAtScaled - minScaleValue;
		}

		// The crossing distance uses the scaled value bounds mapped onto the wall depth, as in
		// drawCategoryAxis.
		int crossOffset = TypeHelper
				.roundToDigits(crossValue / (maxScaleValue - minScaleValue) * chartLayout.getWallBottom().getDepth(), 14);

		if (crossOffset != 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY() - crossOffset,
					chartPoints[1].getX(), chartPoints[1].getY() - crossOffset);
		}

		if (chartLayout.getClampedRotationX() >= 0) {
			axisLayout.drawAxisLine(chartPoints[0].getX(), chartPoints[0].getY(),
					chartPoints[1].getX(), chartPoints[1].getY());
		}

		// Position 2 moves both points up to the crossing line before the label slots are
		// measured.
		if (axisLayout.getAxis().getTickLabelPosition() == 2) {
			chartPoints[0].setY(chartPoints[0].getY() - crossOffset);
			chartPoints[1].setY(chartPoints[1].getY() - crossOffset);
		}

		float distToAxis = axisLayout.getTickMarkLength();
		double angle;
		if (chartPoints[1].getX() == chartPoints[0].getX())
			angle = 1.5707963267948966 /* PI_2 */;
		else
			angle = MathUtils.atan(MathUtils.abs(
					(chartPoints[0].getY() - chartPoints[1].getY()) / (chartPoints[1].getX() - chartPoints[0].getX())));

		// The line is split into one slot per value. Four values on a 200-pixel line give slots 50
		// wide.
		float xInc = (chartPoints[1].getX() - chartPoints[0].getX()) / axisLayout.userData.size();
		float yInc = (chartPoints[1].getY() - chartPoints[0].getY()) / axisLayout.userData.size();

		for (int i = 0; i < axisLayout.userData.size(); i++) {
			int labelIndex = i;
			// Reversed order reads values from the end, and the spacing filter below counts on
			// that mirrored index.
			if (axisLayout.getAxis().isPlotOrderReversed()) {
				labelIndex = axisLayout.userData.size() - 1 - i;
			}

			String xLabel = "";
			xLabel = AxisRenderer.formatValueForAxis(axisLayout.userData.get_Item(labelIndex), axisLayout);

			if (axisLayout.getAxis().getTickLabelPosition() != 3) {
				if ((labelIndex % axisLayout.getTickLabelSpacing() == 0)) {
					FloatRectangle labelRect = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);

					// For a non-negative X rotation, boxes are placed as in the between-category
					// branch of drawCategoryAxis. With a negative rotation, a box is placed only
					// when the crossing is not at the minimum and labels follow the crossing line
					// (position 2).
					if (chartLayout.getClampedRotationX() >= 0) {
						if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
						{
							labelRect.setX(xInc < 0.0F
									? chartPoints[0].getX() + (i + 1) * xInc
									: chartPoints[0].getX() + i * xInc);
							labelRect.setY(chartPoints[0].getY() + distToAxis);
							labelRect.setWidth(MathUtils.abs(xInc));
							labelRect.setHeight(axisLayout.offsetY);
						} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
						{
							labelRect.setX(xInc < 0.0F
									? chartPoints[0].getX() + (i + 1) * xInc
									: chartPoints[0].getX() + i * xInc);
							labelRect.setY(yInc > 0.0F
									? chartPoints[0].getY() + (i + 1) * yInc
									: chartPoints[0].getY() + i * yInc);
							labelRect.setWidth(MathUtils.abs(xInc));
							labelRect.setHeight(axisLayout.offsetY);
						} else // 45-90 upward
						{
							labelRect.setX(yInc > 0.0F
									? chartPoints[0].getX() + i * xInc
									: chartPoints[0].getX() + (i + 1) * xInc);
							labelRect.setX(xInc * yInc <= 0.0F
									? labelRect.getX() + distToAxis * (float) MathUtils.sin(angle)
									: labelRect.getX() - distToAxis * (float) MathUtils.sin(angle)
											- axisLayout.offsetX);
							labelRect.setY(yInc > 0.0F
									? chartPoints[0].getY() + i * yInc
									: chartPoints[0].getY() + (i + 1) * yInc);
							labelRect.setY(labelRect.getY()
									+ (MathUtils.abs(yInc) - axisLayout.offsetY)
											* (float) MathUtils.sin(angle) / 2.0F);
							labelRect.setWidth(axisLayout.offsetX);
							labelRect.setHeight(axisLayout.offsetY);
						}
					} else if (chartLayout.getClampedRotationX() < 0 && crossAtMinValue == false
							&& axisLayout.getAxis().getTickLabelPosition() == 2) {
						if (chartPoints[0].getY() == chartPoints[1].getY()) //Horizontal
						{
							labelRect.setX(xInc > 0.0F
									? chartPoints[0].getX() + i * xInc
									: chartPoints[0].getX() + (i + 1) * xInc);
							labelRect.setY(chartPoints[0].getY() - axisLayout.offsetY - distToAxis);
							labelRect.setWidth(MathUtils.abs(xInc));
							labelRect.setHeight(axisLayout.offsetY);
						} else if (angle <= 0.7853981633974483 /* PI_4 */) //0-45 upward
						{
							labelRect.setX(xInc < 0.0F
									? chartPoints[0].getX() + (i + 1) * xInc
									: chartPoints[0].getX() + i * xInc);
							labelRect.setY(yInc < 0.0F
									? chartPoints[0].getY() + (i + 1) * yInc
									: chartPoints[0].getY() + i * yInc);
							labelRect.setY(labelRect.getY() - axisLayout.offsetY);
							labelRect.setWidth(MathUtils.abs(xInc));
							labelRect.setHeight(axisLayout.offsetY);
						} else // 45-90 upward
						{
							labelRect.setX(yInc < 0.0F
									? chartPoints[0].getX() + i * xInc
									: chartPoints[0].getX() + (i + 1) * xInc);
							labelRect.setX(xInc * yInc >= 0.0F
									? labelRect.getX() + distToAxis * (float) MathUtils.sin(angle)
									: labelRect.getX() - distToAxis * (float) MathUtils.sin(angle)
											- axisLayout.offsetX);
							labelRect.setY(yInc < 0.0F
									? chartPoints[0].getY() + i * yInc
									: chartPoints[0].getY() + (i + 1) * yInc);
							labelRect.setY(labelRect.getY()
									- (MathUtils.abs(yInc) - axisLayout.offsetY)
											* (float) MathUtils.sin(angle) / 2.0F);
							labelRect.setY(labelRect.getY() - axisLayout.offsetY);
							labelRect.setWidth(axisLayout.offsetX);
							labelRect.setHeight(axisLayout.offsetY);
						}
					}

					// Whatever the branch set, width and height end as offsetX and offsetY, so
					// only the x and y chosen above survive.
					labelRect.setWidth(axisLayout.offsetX);
					labelRect.setHeight(axisLayout.offsetY);
					// The label colour is the axis border brush; this path does not apply number
					// format colours.
					TextShapeBuilder.placeTextInRect(FloatRectangle.fromIntRectangle(IntRectangle
							.toIntRectangle(labelRect.copy()))
							.copy(), xLabel, axisLayout.getRotation(), axisLayout.getTextStyle(),
							axisLayout.getBorderBrush().copyOf(), 1, 2, chartLayout);
				}
			}
		}

		// The slot count passed for the ticks equals the number of labels, so ticks line up with
		// the label slots.
		drawScaledTickLines(crossOffset, axisLayout.userData.size(), axisLayout);
	}

	/**
	 * Nothing is copied because the class has no fields.
	 */
	public void copyTo(AxisTickPainter other) {
		// the painter has no state to copy
	}

	/**
	 * A new instance is equivalent to any other, as copyTo has nothing to transfer.
	 */
	public AxisTickPainter deepClone() {
		AxisTickPainter clone = new AxisTickPainter();
		copyTo(clone);
		return clone;
	}

	@Override
	public Object clone() {
		return deepClone();
	}

	private boolean isEqual(AxisTickPainter other) {
		// instances carry no state, so any two are equal
		return true;
	}

	/**
	 * Null is unequal and the same reference is equal. Any other AxisTickPainter is equal through
	 * isEqual, and other types are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (ObjectHelper.referenceEquals(null, o)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, o)) {
			return true;
		}
		if (!(o instanceof AxisTickPainter)) {
			return false;
		}
		return isEqual((AxisTickPainter) o);
	}

	/**
	 * Same result as clone(), a fresh instance through deepClone.
	 */
	@Override
	public Object Clone() {
		return deepClone();
	}
}
