/*
 * Builds tick points for a date axis and snaps values to whole time units. For date points,
 * buildTicks may first estimate how many labels fit in the axis area and write the derived major
 * unit, major unit scale and base time unit back into the shared Axis options. It then steps from
 * the lower to the upper bound in base units, labelling the ticks that land on each major step.
 * transformValue reads the built ticks, and addTimeUnits serves both methods.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateTime;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;

final class DateAxisScale extends AxisScaleBase
{
	DateAxisScale (Axis options)
	{
		super(options);
	}

	/**
	 * Only days keep fractional periods; years and months truncate them to int, and any unit other
	 * than 1 or 3, including 0, is treated as months.
	 */
	static DateTime addTimeUnits(DateTime date, double periods, int unit)
	{
		switch (unit)
		{
			case 1: // days
				return date.addDays (periods);
			case 3: // years
				return date.addYears((int)periods);
			default: // months
				return date.addMonths((int)periods);
		}
	}

	@Override
	protected final float getDefaultCrossing() throws Exception
	{
		return getMin();
	}

	@Override
	protected final float transformValue(float value) throws Exception
	{
		// Reads the first built tick, so the tick array must be non-empty when this runs.
		if (!this.getTicks()[0].hasValue ())
			return value;
		// For a days base unit the switch does nothing and only the time of day is dropped.
		DateTime dt = DateTime.fromOADate (value).truncateTime(),
			min = DateTime.fromOADate (this.getMin()).truncateTime();
		switch (this.options.getBaseTimeUnit())
		{
			case  2: // months
				// Keeps the minimum's day of month: minimum 15 Jan and value 3 Mar give a 2-month
				// difference, so the result is 15 Mar.
				dt = addTimeUnits (
					min,
					(dt.getYear() - min.getYear())*12 + (dt.getMonth() - min.getMonth()),
					2);
				break;
			case  3: // years
				dt = addTimeUnits (min, dt.getYear() - min.getYear(), 3);
				break;
		}
		return dt.toOADate();
	}

	@Override
	protected final DataPoint[] buildTicks(DataPoint[] values) throws Exception
	{
		// Points of any type other than 2 get only the extra tick.
		if (values[0].getPointType() != 2)
			return addExtraTick (values);
		String format = this.getFormatCodeFor (values);
		if (this.options.getBaseTimeUnit() == 0
			|| this.options.getMajorUnitScale() == 0
			|| this.options.getMajorUnitIsAuto())
		{
			// Fixed scaling bounds win; otherwise the first and last values give the range.
			DateTime start = DateTime.fromOADate (!this.options.getScaling().getMinimumIsAuto() ? this.options.getScaling().getMinimum() : values[0].getFloatValue()),
				end = DateTime.fromOADate (!this.options.getScaling().getMaximumIsAuto() ? this.options.getScaling().getMaximum() : values[values.length - 1].getFloatValue());
			// Measure the label size
			RenderContext5 renderCtx = this.options.getContext();
			EmfPlusPoint areaSize = this.options.getArea();
			float labelHeight = LayoutHelper.measureDescent(this.options.getFont(), renderCtx, false);
			float labelSize = LayoutHelper.measureDescent(this.options.getFont(), renderCtx, false);
			// Both sizes come from the font descent, so this is the diagonal of a square with that
			// side: a descent of 10 gives about 14.14.
			float availableWidth = (float) Math.sqrt (labelSize*labelSize*2.0F);
			RunProperties3 runProperties = renderCtx.getTextMetrics().getStyles().getRunProperties();
			ParagraphProperties2 paraProperties = renderCtx.getTextMetrics().getStyles().getParagraphProperties();
			float maxLabelWidth = areaSize.getWidth();
			AxisLabelStyles inPlotStyles = renderCtx.getTextMetrics().getLabelStyles();
			Angle angle;
			// Only a present, zero rotation angle triggers laying out the first label; its width
			// plus half the height becomes the per-label width.
			if ((angle = (Angle) this.options.getFont().getFormat().getProperty(8)) != null
				&& MathHelper.isZero (angle.getDegrees()))
			{
				TextLayout3 layout = TextLayout3.layoutRun(
					LayoutHelper.parseTextLines (values[0].getStringValue()),
					new LayoutInput (this.options.getFont(), this.options.getLineFormat(), runProperties, paraProperties, inPlotStyles, maxLabelWidth), renderCtx, true);
				availableWidth = labelHeight/2.0F + Math.max (layout.getBounds().getWidth(), availableWidth);
				labelHeight = Math.max (layout.getBounds().getHeight(), labelHeight);
			}
			// Truncates to int, so an area smaller than one label gives 0 slots.
			int availableTicks = (this.options.isVertical() ? (int) (areaSize.getHeight()/labelHeight) : (int) (areaSize.getWidth()/availableWidth));
			int timeSpan = Math.abs (DateTime.subtract(end,start).getDays()),
				delta = timeSpan == 0 ? 0 : Math.max (timeSpan/Math.max (1, values.length - 1), timeSpan/Math.max (1, availableTicks));
			if (delta == 0)
				delta = 1;
			// When there are more slots than days, every day can get a tick.
			if (delta > 1 && availableTicks > timeSpan)
				delta = 1;
			boolean autodetectTimeSpan = this.options.getMajorUnitScale() == 0;
			if (autodetectTimeSpan)
			{
				// A 60-day delta gives 0.16 years and 2.14 months, so months become the major
				// scale.
				if (Rounding.round (delta/365.0) >= 1)
					this.options.setMajorUnitScale(3);
				else if (Rounding.round (delta/28.0) >= 1)
					this.options.setMajorUnitScale(2);
				else
					this.options.setMajorUnitScale(1);
			}
			if (this.options.getMajorUnitIsAuto())
			{
				switch (this.options.getMajorUnitScale())
				{
					case 2:
						// Converts the day step into the chosen scale; the 60-day step becomes 2
						// months.
						this.options.setMajorUnit((int) Rounding.round (delta/28.0));
						break;
					case 3:
						this.options.setMajorUnit((int) Rounding.round (delta/365.0));
						break;
					default:
						this.options.setMajorUnit(delta);
						break;
				}
			}
			else if (autodetectTimeSpan)
			{
				// With an explicit major unit, the first scale whose tick count fits the slots
				// wins: days, then 28-day months, else years.
				if (timeSpan/this.options.getMajorUnit() <= availableTicks)
					this.options.setMajorUnitScale(1);
				else
				{
					if (timeSpan/(this.options.getMajorUnit()*28.0) <= availableTicks)
						this.options.setMajorUnitScale(2);
					else
						this.options.setMajorUnitScale(3);
				}
			}
			if (this.options.getBaseTimeUnit() == 0)
			{
				// The smallest gap between neighbouring values picks the base unit; a single value
				// keeps 365 and so picks years.
				int minDelta = 365;
				for (int j = 0; j < values.length - 1; j++)
				{
					DateTime dt1 = DateTime.fromOADate (values[j].getFloatValue()),
						dt2 = DateTime.fromOADate (values[j + 1].getFloatValue());
					minDelta = Math.min (minDelta, Math.abs (DateTime.subtract(dt2,dt1).getDays()));
				}
				if (minDelta >= 365)
					this.options.setBaseTimeUnit(3);
				else if (minDelta >= 28)
					this.options.setBaseTimeUnit(2);
				else
					this.options.setBaseTimeUnit(1);
			}
		}
		// Bounds are read again because the estimation block above may have been skipped.
		DateTime lbDate = DateTime.fromOADate (!this.options.getScaling().getMinimumIsAuto() ? this.options.getScaling().getMinimum() : values[0].getFloatValue()),
			ubDate = DateTime.fromOADate (!this.options.getScaling().getMaximumIsAuto() ? this.options.getScaling().getMaximum() : values[values.length - 1].getFloatValue());
		// Counts the lower bound plus each base step from the truncated lower bound before the
		// upper one; 1 Jan to 1 Apr in months ends at 3.
		int totalTicks = 1;
		DateTime nextDate = addTimeUnits (lbDate.truncateTime(), 1, this.options.getBaseTimeUnit());
		if (DateTime.isBeforeOrEqual (nextDate, ubDate))
		{
			for (DateTime dt = lbDate; DateTime.isBefore (dt, ubDate); dt = addTimeUnits (lbDate.truncateTime(), totalTicks, this.options.getBaseTimeUnit()))
				totalTicks++;
		}
		DateTime orig;
		// Each tick date is computed from this date plus i units rather than by repeated addition.
		DateTime current = orig = new DateTime (lbDate.getYear(), lbDate.getMonth(), lbDate.getDay());
		DateTime shortest = orig;
		int labeledTicks = 1;
		DataPoint[] ticks = new DataPoint[totalTicks];
		for (int i = 0; i < ticks.length; i++)
		{
			// shortest is the next major date and advances only when a tick lands on it; days base
			// with a 7-day major unit labels ticks 0, 7 and 14.
			if (DateTime.isSameDate (shortest, current))
			{
				ticks[i] = new FormattedNumberValue (i, current.toOADate(), format, this.options.getDisplayUnit().getNumberFormat());
				shortest = addTimeUnits (orig, labeledTicks*this.options.getMajorUnit(), this.options.getMajorUnitScale());
				labeledTicks++;
			}
			else
				ticks[i] = new ValuePoint (i, current.toOADate(), false);
			current = addTimeUnits (orig, i + 1, this.options.getBaseTimeUnit());
		}
		return addExtraTick (ticks);
	}
}
