/*
 * Chooses minimum, maximum and major unit for a numeric axis and builds its tick points.
 * buildTicks copies the fixed or auto settings into fields, pins or pulls bounds toward zero,
 * picks a 1-2-5 style major unit from the range's power of ten, then makes up to four tries: round
 * the bounds out to whole units, build ticks and keep them if the labels fit the axis area, else
 * enlarge the unit with niceStep. The helpers share those fields, and the initial bounds keep the
 * data range from before any adjustment.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Rounding;

final class LinearAxisScale extends AxisScaleBase
{
	/**
	 * A fixed bound is left as is by the rounding in buildTicks; the code also sets these itself
	 * when it pins a bound.
	 */
	private boolean minimumFixed;
	private boolean maximumFixed;
	private boolean majorUnitFixed;

	private double minimum;
	private double maximum;
	private double majorUnit;

	/**
	 * Captured before any adjustment; getTolerance and isNearZeroBased compare against them.
	 */
	private double initialMinimum;
	private double initialMaximum;

	LinearAxisScale(Axis options)
	{
		super(options);
	}

	@Override
	protected final DataPoint[] buildTicks(DataPoint[] values) throws Exception
	{
		// Every field is reassigned here, so nothing carries over from an earlier call.
		this.minimumFixed = !this.options.getScaling().getMinimumIsAuto();
		this.maximumFixed = !this.options.getScaling().getMaximumIsAuto();
		this.majorUnitFixed = !this.options.getMajorUnitIsAuto();
		this.minimum = this.minimumFixed ? this.options.getScaling().getMinimum() : values[0].getFloatValue();
		this.maximum = this.maximumFixed
			? this.options.getScaling().getMaximum() : values[values.length - 1].getFloatValue();
		this.initialMaximum = this.maximum;
		this.initialMinimum = this.minimum;
		if (this.options.getMarkedFlag() && MathHelper.areEqual (this.maximum, 1.0))
			this.maximumFixed = true;
		// Positive data gets minimum 0, or with fixed maximum and unit, whole units below the
		// maximum: maximum 100 and unit 30 give 100 - 4*30 = -20.
		if (!this.minimumFixed && this.minimum > 0 && !this.isNearZeroBased())
		{
			this.minimum = !this.options.getMajorUnitIsAuto() && !this.options.getScaling().getMaximumIsAuto()
				? this.options.getScaling().getMaximum()
					- Math.abs (Math.ceil (this.options.getScaling().getMaximum()/this.options.getMajorUnit()))*this.options.getMajorUnit()
				: 0;
			this.minimumFixed = true;
		}
		if (!this.maximumFixed && this.maximum < 0 && !this.isNearZeroBased())
		{
			this.maximum = !this.options.getMajorUnitIsAuto() && !this.options.getScaling().getMinimumIsAuto()
				? this.options.getScaling().getMinimum()
					+ Math.abs (Math.ceil (this.options.getScaling().getMinimum()/this.options.getMajorUnit()))*this.options.getMajorUnit()
				: 0;
			this.maximumFixed = true;
		}
		// A flat range is anchored at zero: 5..5 becomes 0..5 and -5..-5 becomes -5..0.
		if (MathHelper.areEqual (this.minimum, this.maximum))
		{
			if (this.minimum >= 0)
			{
				this.minimum = 0;
				this.minimumFixed = true;
			}
			else
			{
				this.maximum = 0;
				this.maximumFixed = true;
			}
		}
		if (this.options.getLockedFlag() && this.minimum < 1 && this.minimum > 0)
		{
			// Round the minimum to two decimals
			double scale = Math.pow (10, 2);
			// With scale 100, a minimum of 0.4567 becomes 46/100 = 0.46.
			this.minimum = Rounding.round (this.minimum*scale)/scale;
			this.minimumFixed = true;
		}
		if (MathHelper.isZero (this.maximum) && MathHelper.isZero (this.minimum))
		{
			this.maximum = 1;
			this.maximumFixed = true;
			this.minimumFixed = true;
		}
		if (this.majorUnitFixed)
			this.majorUnit = this.options.getMajorUnit();
		else
		{
			// && binds tighter than ||, so a fixed maximum alone is enough.
			boolean niceMajor = this.maximumFixed || this.options.getDirtyFlag() && !this.options.getCachedFlag();
			double range = Math.abs (this.maximum - this.minimum);
			// The cast truncates toward zero, so fractional ranges need the check below: 0.5 first
			// gives power 0, then 0.5 < 1 lowers it to -1.
			int power = (int) Math.log10 (range);
			if (range*Math.pow (10, power) < 1)
				power--;
			if (power < 0)
				range = Rounding.roundToDigits (range, Math.abs (power) + 1);
			double basis = Math.pow (10, power),
				mantissa = range/basis;
			if (niceMajor
				&& (MathHelper.areEqual (mantissa, 1) || MathHelper.areEqual (mantissa, 2) || MathHelper.areEqual (mantissa, 5)))
				this.majorUnit = range/10;
			else if (mantissa >= 1 && mantissa < 2)
				this.majorUnit = 2*(basis/10);
			else if (mantissa >= 2 && mantissa < 5)
				this.majorUnit = 5*(basis/10);
			else if (mantissa >= 5 && mantissa < 10)
				this.majorUnit = 10*(basis/10);
			else
				this.majorUnit = range/10;
		}
		// Data far from zero gets two extra units below the minimum (above a negative maximum), or
		// half the span in units when the unit is fixed; 100..110 with unit 5 starts from 90.
		if (this.isNearZeroBased())
		{
			int ticksToAdd = this.majorUnitFixed ? (int) Math.abs ((this.maximum - this.minimum)/(2*this.majorUnit)) : 2;
			if (!this.options.isVertical() && this.options.getCrossAxis().getType() == 2)
				ticksToAdd = 0;
			if (this.maximum < 0)
				this.maximum += this.majorUnit*ticksToAdd;
			else
				this.minimum -= this.majorUnit*ticksToAdd;
		}
		String format = this.getFormatCodeFor (values);
		DataPoint[] ticks = null;
		// ticks keeps the result of the latest try that built any, and is returned after the
		// fourth try even if the labels do not fit.
		for (int tries = 0; tries < 4; tries++)
		{
			// The tolerance margin applies only on the first try, and never when the dirty flag is
			// set.
			boolean ignoreTolerance = tries != 0 || this.options.getDirtyFlag();
			// For negative data the maximum is rounded first and the minimum then floored,
			// otherwise the reverse.
			if (this.initialMaximum < 0)
			{
				this.maximum = this.maximumFixed
					? this.maximum : this.ceilTick (this.minimum, this.maximum, this.majorUnit, ignoreTolerance);
				if (!this.minimumFixed)
					this.minimum = this.isNearZeroBased()
						? this.floorTick (this.initialMinimum, this.majorUnit, false)
						: this.floorTick (this.minimum, this.majorUnit, ignoreTolerance);
			}
			else
			{
				this.minimum = this.minimumFixed
					? this.minimum : this.floorTick (this.minimum, this.majorUnit, ignoreTolerance);
				if (!this.maximumFixed)
					this.maximum = this.isNearZeroBased()
						? this.ceilTick (this.minimum, this.initialMaximum, this.majorUnit, false)
						: this.ceilTick (this.minimum, this.maximum, this.majorUnit, ignoreTolerance);
			}
			if (!this.maximumFixed && this.options.getDirtyFlag() && this.initialMaximum <= this.majorUnit)
				this.maximum = this.majorUnit;
			attempt:
			{
				int tickCount =
					(int) Rounding.round (Math.abs (this.maximum - this.minimum)/this.majorUnit) + 1;
				if (tickCount > 11)
				{
					// Without any of these conditions, more than 11 ticks skips building and goes
					// straight to a larger unit.
					boolean checkOverlapping = this.initialMinimum < 0 && this.initialMaximum > 0
						|| this.isNearZeroBased()
						|| this.options.getMarkedFlag()
						|| !this.options.getMajorUnitIsAuto()
						|| !this.options.getScaling().getMaximumIsAuto()
						|| !this.options.getScaling().getMinimumIsAuto();
					// Too many ticks: retry with a larger major unit
					if (!checkOverlapping)
						break attempt;
				}
				// On the first tolerant try, a non-fixed bound that rounding moved by at most 0.4
				// units is pushed out one more unit.
				if (tickCount > 10 && !ignoreTolerance)
				{
					double maxDiff = Math.abs (this.maximum - this.initialMaximum),
						minDiff = Math.abs (this.minimum - this.initialMinimum);
					boolean addMax = !MathHelper.isZero (maxDiff) &&
						maxDiff/this.majorUnit <= 0.4 && !this.maximumFixed,
						addMin = !MathHelper.isZero (minDiff) &&
						minDiff/this.majorUnit <= 0.4 && !this.minimumFixed;
					this.maximum += addMax ? this.majorUnit : 0;
					this.minimum -= addMin ? this.majorUnit : 0;
					tickCount =
						(int) Rounding.round (Math.abs (this.maximum - this.minimum)/this.majorUnit) + 1;
				}
				ticks = new DataPoint[tickCount];
				// Number of decimals needed to show the major unit exactly
				int decimals = 0;
				// A unit of 0.25 scales to 2.5 and then 25, giving 2 decimals; the search stops at
				// 9.
				if (!(this.majorUnit >= 1 && MathHelper.isZero (this.majorUnit - (int) this.majorUnit)))
				{
					double current = this.majorUnit;
					while (!MathHelper.areEqual (current, Rounding.round (current)) && decimals < 9)
						current = this.majorUnit*Math.pow (10, ++decimals);
				}
				for (int i = 0; i < tickCount; i++)
				{
					// Rounding to the decimals strips floating error from the repeated addition;
					// with a fixed maximum, a value past it becomes an unlabelled point at the
					// maximum.
					double value = Rounding.roundToDigits (this.minimum + this.majorUnit*i, decimals);
					if (this.maximumFixed && value > this.maximum)
						ticks[i] = new ValuePoint (i, this.maximum, false);
					else
						ticks[i] = new FormattedNumberValue (i, value, format, this.options.getDisplayUnit().getNumberFormat());
				}
				// A fixed unit or the cached flag accepts the first built ticks without checking
				// that labels fit.
				if (this.majorUnitFixed || this.options.getCachedFlag())
					return ticks;
				// Accept the ticks when their labels fit into the axis area
				double available = this.options.isVertical()
					? this.options.getArea().getHeight() : this.options.getArea().getWidth();
				long labelSize = this.options.measureLabels (ticks, tries);
				float labelHeight = PageSizeUtil.getHeight (labelSize);
				// The packed result holds the width as the float bits of its low 32 bits; the
				// height is read back with PageSizeUtil.
				float labelWidth = Float.intBitsToFloat ((int) labelSize);
				int visibleCount = 0;
				for (DataPoint tick : ticks)
				{
					if (tick.isVisible())
						visibleCount++;
				}
				// Vertical axes whose border position is not 1 get no padding.
				boolean addPadding = !(this.options.isVertical() && this.getAxisData() != null
					&& this.getAxisData().getPosition() != 1);
				float padding = 0;
				if (addPadding)
				{
					if (this.options.isVertical())
						padding = this.options.getLabelOffset() + 153000.0F;
					else
					{
						float width = this.options.getArea().getWidth();
						float offset = this.options.getLabelOffset();
						float factor;
						// Each width band maps to a multiplier of the label offset; a width of
						// 3.0E06 falls into the band above 2.55E06 and gets 5.7.
						if (width > 4.4E06F)
							factor = 5.0F;
						else if (width > 3.7E06F)
							factor = 3.72F;
						else if (width > 3.5E06F)
							factor = 3.28F;
						else if (width > 3.4E06F)
							factor = 2.9F;
						else if (width > 2.55E06F)
							factor = 5.7F;
						else if (width > 2.5E06F)
							factor = 12.2F;
						else if (width > 2.4E06F)
							factor = 12.1F;
						else if (width > 2E06F)
							factor = 5.8F;
						else if (width > 1.8E06F)
							factor = 7.8F;
						else if (width > 1.5E06F)
							factor = 3.0F;
						else if (width > 1.4E06F)
							factor = 6.0F;
						else if (width > 1.1E06F)
							factor = 3.87F;
						else if (width > 1.07E06F)
							factor = 4.5F;
						else if (width > 500000.0F)
							factor = 3.87F;
						else
							factor = 5.0F;
						padding = offset*factor;
					}
				}
				// The dirty flag adds room for one more label on horizontal axes.
				double required = this.options.isVertical()
					? (double) (labelHeight*visibleCount + padding)
					: labelWidth*(visibleCount + (this.options.getDirtyFlag() ? 1 : 0)) + padding;
				Angle angle = (Angle) this.options.getFont().getFormat().getProperty (8);
				// Rotated horizontal labels take less width: at 45 degrees the sum without padding
				// is scaled by about 0.707.
				if (!this.options.isVertical() && angle != null && !MathHelper.isZero (angle.getRadians()))
					required = (required - padding)*Math.cos (angle.getRadians());
				if (available >= required)
					return ticks;
			}
			this.majorUnit = niceStep (this.majorUnit);
		}
		return ticks;
	}

	@Override
	protected final float getDefaultCrossing() throws Exception
	{
		// All-negative ranges cross at the maximum, all-positive ones at the minimum, and ranges
		// spanning zero at 0.
		return getMax() <= 0 ? getMax() : (getMin() >= 0 ? getMin() : 0);
	}

	/**
	 * Starts from the unit multiple truncated toward zero, shifts one unit when the minimum is not
	 * a multiple, then steps up until the tick reaches maximum plus tolerance; minimum 0, maximum
	 * 93, unit 10 and no tolerance give 100.
	 */
	private double ceilTick(double minimum, double maximum, double majorUnit, boolean ignoreTolerance)
	{
		double tick = majorUnit*(int) (maximum/majorUnit);
		if (!MathHelper.isZero (minimum%majorUnit))
			tick += maximum < 0 ? majorUnit : -majorUnit;
		double tolerance = ignoreTolerance ? 0 : this.getTolerance (majorUnit);
		while (tick < maximum + tolerance)
			tick += majorUnit;
		return tick;
	}

	/**
	 * Moves away from zero when the minimum is not a multiple, then steps down to at most minimum
	 * minus tolerance; 23 with unit 10 gives 20, and an exact 20 drops to 10 with a 0.6 tolerance.
	 * A zero minimum is returned unchanged.
	 */
	private double floorTick(double minimum, double majorUnit, boolean ignoreTolerance)
	{
		double tick = majorUnit*(int) (minimum/majorUnit);
		if (!MathHelper.isZero (minimum%majorUnit))
			tick += minimum > 0 ? majorUnit : -majorUnit;
		double tolerance = ignoreTolerance ? 0 : this.getTolerance (majorUnit);
		while (tick > minimum - tolerance)
			tick -= majorUnit;
		if (MathHelper.isZero (minimum))
			tick = minimum;
		return tick;
	}

	/**
	 * The margin grows with the tick count: 10 ticks give 10*0.0475 + 0.0058 = 0.4808 units.
	 */
	private double getTolerance (double majorUnit)
	{
		double minimum = this.minimumFixed ? this.minimum : this.initialMinimum;
		double maximum = this.maximumFixed ? this.maximum : this.initialMaximum;
		int tickCount =
			(int)Rounding.round((maximum - minimum)/majorUnit);
		return majorUnit*(0.0475*Math.abs(tickCount) + 0.0058);
	}

	/**
	 * Moves the leading digit from 1 to 2, from 2 to 5, and from any other digit to the next power
	 * of ten: 20 becomes 50 and 50 becomes 100.
	 */
	private static double niceStep(double stepCandidate)
	{
		double raw = Math.pow (10, (int) Math.floor(Math.log10 (stepCandidate))),
			power = (int)(stepCandidate / raw);
		return (power == 1 ? 2 : (power == 2 ? 5 : 10))*raw;
	}

	private ChartRectangle getAxisData()
	{
		return this.options.getAxisCollection().getBorder();
	}

	/**
	 * Flags data sitting far from zero: a positive minimum with a maximum at most 20% above it, or
	 * the mirror for negatives; 100..115 qualifies, 100..130 does not. Fixed bounds or a zero
	 * initial range return false.
	 */
	private boolean isNearZeroBased()
	{
		if (this.minimumFixed || this.maximumFixed)
			return false;
		double range = this.initialMaximum - this.initialMinimum;
		if (MathHelper.isZero (range))
			return false;
		return this.minimum > 0 && this.maximum <= this.minimum*1.2 ||
		       this.maximum < 0 && this.minimum >= this.maximum*1.2;
	}
}
