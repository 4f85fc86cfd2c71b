/*
 * Holds the data values of one chart axis and derives its ticks, range and crossing point from
 * them. addValue stores points by index for axis types 0 and 1, but keeps only the smallest value
 * in slot 0 and the largest in slot 1 for type 2. getTicks turns the stored values into a sorted,
 * padded array, lets the subclass finish it through buildTicks, and caches the result. Min, max,
 * span, minor ticks and the tick counts are all read from that cache, so values must be collected
 * before the first of these calls.
 */
package com.belvovio.signature.internal.fields;

import java.util.Arrays;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DateValue;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

abstract class AxisScaleBase {
	private ByteConverter[] ticks;
	private ByteConverter[] minorTicks;
	/**
	 * -1 marks a count not yet computed.
	 */
	private int visibleTickCount = -1;
	private int labelCount = -1;
	/**
	 * Set when a missing point arrives before any value; it then limits getFormatCodeFor to the
	 * plot format.
	 */
	private boolean noValues;
	private GlyphList values = new GlyphList();
	CompositeGlyph options;

	protected AxisScaleBase(CompositeGlyph options) {
		this.options = options;
	}

	/**
	 * Adds the first seriesCount points of dataSet, then those of the axis's high or low values
	 * when the axis is placed above or below it; a null axis adds only dataSet.
	 */
	final void collectValues(ChartDataSet dataSet, Axis axis, int seriesCount) {
		collectFrom(dataSet, seriesCount);
		if (axis == null) {
			return;
		}
		if (axis.isPlacedAbove()) {
			collectFrom(axis.getHighValues(), seriesCount);
		}
		if (axis.isPlacedBelow()) {
			collectFrom(axis.getLowValues(), seriesCount);
		}
	}

	// Widens the value range so that the bubbles at both ends fit.
	final void computeRange(ChartDataSet dataSet, ChartType chartType) {
		// Runs only for chart type 15 on a type 2 axis with both the min and max slots filled; the
		// dataSet points at the same indices supply the values that size each end's offset.
		if (chartType.getChartType() != 15) {
			return;
		}
		if (dataSet == null) {
			return;
		}
		if (options.getType() != 2) {
			return;
		}
		if (values.getCount() < 2) {
			return;
		}
		ByteConverter first = (ByteConverter)values.get(0);
		ByteConverter last = (ByteConverter)values.get(1);
		ByteConverter firstPoint = dataSet.getPoint(first.getIndex());
		ByteConverter lastPoint = dataSet.getPoint(last.getIndex());
		if (firstPoint == null || lastPoint == null) {
			return;
		}
		BubbleSeries series = (BubbleSeries)chartType;
		// The lower end is clamped to at most zero: min 5 and max 45 give 45, while min -10 and
		// max 30 give 40.
		float range = last.getFloatValue() - Math.min(first.getFloatValue(), 0.0F);
		float offsetMin = computeOffset(series, firstPoint.getFloatValue(), range);
		float offsetMax = computeOffset(series, lastPoint.getFloatValue(), range);
		String minFormat = first.getPointType() == 2 ? ((TargetResolver)first).getFormatCode() : "";
		String maxFormat = last.getPointType() == 2 ? ((TargetResolver)last).getFormatCode() : "";
		TargetResolver adjustedMin = new TargetResolver(first.getIndex(), first.getFloatValue() - offsetMin, minFormat);
		TargetResolver adjustedMax = new TargetResolver(last.getIndex(), last.getFloatValue() + offsetMax, maxFormat);
		// These go through addValue, which takes each one only if it lies beyond the current
		// minimum or maximum.
		addValue(adjustedMin);
		addValue(adjustedMax);
	}

	/**
	 * The offset is range / 8 times value / maxValue, or times the square root of that ratio when
	 * the size representation is 0, scaled by the bubble scale percent. With range 80 and scale
	 * 100, a value equal to the max gives 10 either way, while a quarter of the max gives 5 with
	 * representation 0 and 2.5 otherwise.
	 */
	private static float computeOffset(BubbleSeries series, float value, float range) {
		float quarter = range / 8.0F;
		float ratio = value / series.getMaxValue();
		float offset;
		if (series.getSizeRepresentation() == 0) {
			offset = (float)Math.sqrt(ratio * quarter * quarter);
		} else {
			offset = ratio * quarter;
		}
		return offset * (series.getBubbleScale() / 100.0F);
	}

	/**
	 * Each value goes through the other scale's addValue, so that scale's axis type decides how it
	 * is stored.
	 */
	final void copyValuesTo(AxisScaleBase otherScale) {
		for (ByteConverter value : (Iterable<ByteConverter>)values.getValues()) {
			otherScale.addValue(value);
		}
	}

	/**
	 * Values outside min..max come back transformed but not snapped. Inside that range, a binary
	 * search finds the last tick not above the value and the tick after it, and the closer one
	 * wins, with ties going to the upper: ticks 0, 10 and 20 give 10 for 14 and 20 for 15.
	 */
	public final float getNearestTick(float sourceValue) throws Exception {
		float value = transformValue(sourceValue);
		if ((value < getMin()) || (value > getMax())) {
			return value;
		}
		int lower = -1;
		int upper = ticks.length;
		int mid;
		while (upper - lower > 1) {
			mid = (int)Rounding.round((lower + upper) / 2.0D);
			if (ticks[mid].getFloatValue() <= value) {
				lower = mid;
			} else {
				upper = mid;
			}
		}
		if (upper >= ticks.length) {
			upper = ticks.length - 1;
		}
		if (lower < 0) {
			lower = 0;
		}
		if (Math.abs(ticks[upper].getFloatValue() - value) > Math.abs(ticks[lower].getFloatValue() - value)) {
			return ticks[lower].getFloatValue();
		}
		return getTicks()[upper].getFloatValue();
	}

	protected float transformValue(float value) throws Exception {
		return value;
	}

	private void collectFrom(ChartDataSet dataSet, int seriesCount) {
		for (int i = 0; i < seriesCount; i++) {
			addValue(dataSet.getPoint(i));
		}
	}

	/**
	 * A null sets noValues only if nothing is stored yet. Types 0 and 1 keep one value per index,
	 * and a later value with the same index replaces the earlier one. Type 2 updates the min and
	 * max slots and skips values not above zero on a date axis. Other types store nothing.
	 */
	private void addValue(ByteConverter newValue) {
		if (newValue == null) {
			if ((!noValues) && (!hasValues())) {
				noValues = true;
			}
			return;
		}
		switch (options.getType()) {
		case 0:
		case 1:
			values.set(newValue.getIndex(), newValue);
			break;
		case 2:
			if ((!options.isDateType()) || !(newValue.getFloatValue() <= 0.0F)) {
				ByteConverter min = (ByteConverter)values.get(0);
				if ((min == null) || (newValue.getFloatValue() < min.getFloatValue())) {
					values.set(0, newValue);
				}
				ByteConverter max = (ByteConverter)values.get(1);
				if ((max == null) || (newValue.getFloatValue() > max.getFloatValue())) {
					values.set(1, newValue);
				}
			}
			break;
		}
	}

	/**
	 * Starts from the plot format code, or an empty string when there is none. The first tick's
	 * format replaces it when the plot format is general or empty, or when the format is automatic
	 * and the tick format is not general. The last tick's format takes the first's place only if
	 * it is non-empty and equals the plot format.
	 */
	protected final String getFormatCodeFor(ByteConverter[] ticks) {
		String format = "";
		if (options.getPlotFormat() != null) {
			format = options.getPlotFormat().getFormatCode();
		}
		if (noValues) {
			return format;
		}
		boolean autoFormat = (options.getPlotFormat() != null) && (options.getPlotFormat().isAutoFormat());
		if (ticks.length > 0) {
			String firstFormat = "";
			TargetResolver first = Adapters.asType(ticks[0], TargetResolver.class);
			if (first != null) {
				firstFormat = first.getFormatCode();
			}
			String lastFormat = "";
			TargetResolver last = Adapters.asType(ticks[(ticks.length - 1)], TargetResolver.class);
			if (last != null) {
				lastFormat = last.getFormatCode();
			}
			String displayFormat = firstFormat;
			if ((StringHelper2.isNotEmpty(lastFormat)) && (StringHelper.equals(lastFormat, format))) {
				displayFormat = lastFormat;
			}
			if ((NumberFormat.isGeneralOrEmpty(format)) || ((!NumberFormat.isGeneralOrEmpty(displayFormat)) && (autoFormat))) {
				format = displayFormat;
			}
		}
		return format;
	}

	protected abstract ByteConverter[] buildTicks(ByteConverter[] ticks) throws Exception;

	/**
	 * With categories placed between ticks, adds one tick past the last one, or before the first
	 * in reverse order, where the existing ticks shift up one slot. By default its value is the
	 * end tick plus the major unit, or plus 1 when that unit is automatic, negated in reverse
	 * order.
	 */
	protected final ByteConverter[] addExtraTick(ByteConverter[] ticks) throws Exception {
		ByteConverter[] newTicks = ticks;
		if (options.isBetweenCategories()) {
			newTicks = new ByteConverter[ticks.length + 1];
			System.arraycopy(ticks, 0, newTicks, options.getReverseOrder() ? 1 : 0, ticks.length);
			int extraIndex = options.getReverseOrder() ? 0 : newTicks.length - 1;

			ByteConverter[] categoryTicks = ticks;
			ByteConverter baseTick = options.getReverseOrder() ? categoryTicks[0] : categoryTicks[(categoryTicks.length - 1)];
			AxisScaleBase self = this;
			float unit = !self.options.getMajorUnitIsAuto() ? (float)self.options.getMajorUnit() : 1.0F;
			if (self.options.getReverseOrder()) {
				unit = -unit;
			}
			float extraValue = baseTick.getFloatValue() + unit;
			AxisScaleBase self2 = self;
			// On a type 0 axis, base time unit 0 steps by the average spacing: ticks 10, 20, 40
			// step by 15 to give 55. Other time units add one unit to the date. Both steps are
			// negated in reverse order.
			if ((self.options.getType() == 0) && (baseTick.hasValue())) {
				if (self2.options.getBaseTimeUnit() == 0) {
					extraValue = baseTick.getFloatValue() + (self2.options.getReverseOrder() ? -1.0F : 1.0F) * (categoryTicks[(categoryTicks.length - 1)].getFloatValue() - categoryTicks[0].getFloatValue()) / (categoryTicks.length - 1);
				} else {
					DateValue extraDate = DateValue.fromNumber(baseTick.getFloatValue());
					extraValue = DateAxisScale.addTimeUnits(extraDate, self2.options.getReverseOrder() ? -1.0D : 1.0D, self2.options.getBaseTimeUnit()).toNumber();
				}
			}
			boolean extraHasValue = true;
			// The extra tick counts as having a value unless the axis is multi-level or its ticks
			// carry values; in those cases it does only when the major unit scale matches the base
			// time unit.
			if ((options.isMultiLevelCategory()) || (categoryTicks[0].hasValue())) {
				extraHasValue = options.getMajorUnitScale() == options.getBaseTimeUnit();
			}
			newTicks[extraIndex] = new Range(extraIndex, extraValue, extraHasValue);
		}
		return newTicks;
	}

	protected abstract float getDefaultCrossing() throws Exception;

	/**
	 * Values are copied in list order, and any missing slots are filled with ticks one above the
	 * integer part of the previous tick: a single value 5 gives 5 and 6, and no values give 0 and
	 * 1. An axis not between categories always gets at least two ticks.
	 */
	final ByteConverter[] getTicks() throws Exception {
		if (ticks == null) {
			AxisScaleBase self = this;
			int tickCount = !options.isBetweenCategories() && self.values.getCount() <= 2 ? 2 : self.values.getCount();
			ByteConverter[] axisTicks = new ByteConverter[tickCount];

			int i = 0;
			for (ByteConverter tick : (Iterable<ByteConverter>)self.values.getValues()) {
				axisTicks[(i++)] = tick;
			}
			for (i = i; i < tickCount; i++) {
				int value = i == 0 ? 0 : (int)axisTicks[(i - 1)].getFloatValue() + 1;
				axisTicks[i] = new Range(i, value);
			}
			Arrays.sort(axisTicks);
			ticks = self.buildTicks(axisTicks);
		}
		return ticks;
	}

	/**
	 * On a type 0 axis that is multi-level or whose first tick has a value, the major ticks are
	 * reused. Otherwise, when automatic, the step is half (type 0) or a fifth of the gap between
	 * the first two major ticks, never below a hundredth of it. For example, major ticks 0 to 50
	 * by 10 on a type 2 axis give a step of 2 and 26 minor ticks.
	 */
	final ByteConverter[] getMinorTicks() throws Exception {
		if (minorTicks == null) {
			AxisScaleBase self = this;
			ByteConverter first = getTicks()[0];
			AxisScaleBase self2 = self;
			if ((self.options.getType() == 0) && ((self.options.isMultiLevelCategory()) || (first.hasValue()))) {
				minorTicks = self.getTicks();
			} else {
				double majorWidth = Math.abs(self.getTicks()[1].getFloatValue() - self.getTicks()[0].getFloatValue());
				double minorWidth = self.options.getMinorUnitIsAuto() ? self2.options.getType() == 0 ? majorWidth / 2.0D : majorWidth / 5.0D : self.options.getMinorUnit();
				if (minorWidth < majorWidth / 100.0D) {
					minorWidth = majorWidth / 100.0D;
				}
				int count = (int)Rounding.round(self.getSpan() / minorWidth);
				ByteConverter[] minorTicks = new ByteConverter[count + 1];
				String format = "";
				if (self.options.getPlotFormat() != null) {
					format = self.options.getPlotFormat().getFormatCode();
				}
				for (int i = 0; i <= count; i++) {
					minorTicks[i] = new TargetResolver(i, self.getMin() + minorWidth * i, format, self.options.getDisplayUnit().getScale());
				}
				this.minorTicks = minorTicks;
			}
		}
		return minorTicks;
	}

	float getSpan() throws Exception {
		return Math.abs(getMax() - getMin());
	}

	final float getMax() throws Exception {
		return getTicks()[(getTicks().length - 1)].getFloatValue();
	}

	final float getMin() throws Exception {
		return getTicks()[0].getFloatValue();
	}

	final boolean hasValues() {
		return !(values.getCount() <= 0);
	}

	final int getVisibleTickCount() throws Exception {
		if (visibleTickCount < 0) {
			visibleTickCount = 0;
			for (ByteConverter tick : getTicks()) {
				if (tick.isVisible()) {
					visibleTickCount += 1;
				}
			}
		}
		return visibleTickCount;
	}

	/**
	 * Counts ticks whose point type is not 0, reporting at least 2.
	 */
	final int getLabelCount() throws Exception {
		if (labelCount < 0) {
			labelCount = 0;
			for (ByteConverter tick : getTicks()) {
				if (tick.getPointType() != 0) {
					labelCount += 1;
				}
			}
			labelCount = Math.max(2, labelCount);
		}
		return labelCount;
	}

	/**
	 * Mode 3 uses crossesAt. On a type 2 or multi-level type 0 axis it is a value clamped to the
	 * category strategy's range, so 150 against 0..100 gives 100. Otherwise it is added to min
	 * minus 1, so 1 gives min. Modes 1 and 2 give max and min, and any other mode falls back to
	 * the subclass default.
	 */
	final float getCrossingValue() throws Exception {
		if (options.getCrossAxis().getCrosses() == 3) {
			if ((options.getType() != 1) && ((options.getType() != 0) || (options.isMultiLevelCategory()))) {
				float result = (float)options.getCrossAxis().getCrossesAt();
				if ((result <= options.getCategoryStrategy().getMax()) && (result >= options.getCategoryStrategy().getMin())) {
					return result;
				}
				if (result > options.getCategoryStrategy().getMax()) {
					return options.getCategoryStrategy().getMax();
				}
				return options.getCategoryStrategy().getMin();
			}
			return (float)options.getCrossAxis().getCrossesAt() + options.getCategoryStrategy().getMin() - 1.0F;
		}
		switch (options.getCrossAxis().getCrosses()) {
		case 1:
			return options.getCategoryStrategy().getMax();
		case 2:
			return options.getCategoryStrategy().getMin();
		}
		return getDefaultCrossing();
	}

	/**
	 * Label position 0 puts labels at max and 1 at min; any other position follows the crossing
	 * value.
	 */
	final float getTickLabelValue() throws Exception {
		switch (options.getCrossAxis().getTickLabelPosition()) {
		case 0:
			return getMax();
		case 1:
			return getMin();
		}
		return getCrossingValue();
	}
}
