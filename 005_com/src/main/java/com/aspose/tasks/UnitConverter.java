/*
 * Converts a Duration to and from a number in one of several time unit codes, using project
 * settings for the codes that depend on them. toUnitValue rounds its result to two decimals, while
 * fromUnitValue returns the Duration unrounded.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;

class UnitConverter
{
	private final Project options;

	public UnitConverter(Project options)
	{
		this.options = options;
	}

	public double toUnitValue(Duration pdWorkUnit, int timeUnit)
	{
		double result;

		// Codes 3, 16, 2 and 15 give hours; 1, 0 and 14 minutes; 5 and 18 days; 7 and 20 days over
		// 7; 9 and 22 days over 28, so 56 days gives 56 / 7 / 4 = 2.0. Any unlisted code falls
		// through to toPoints.
		switch (timeUnit)
		{
			case 3:
			case 16:
			case 2:
			case 15:
				result = pdWorkUnit.getHours();
				break;

			case 1:
			case 0:
			case 14:
				result = pdWorkUnit.getMinutes();
				break;

			case 5:
			case 18:
				result = pdWorkUnit.getDays();
				break;

			case 9:
			case 22:
				result = pdWorkUnit.getDays() / 7.0 / 4.0;
				break;

			case 8:
			case 21:
				result = toEms(pdWorkUnit.getNormalized());
				break;

			case 7:
			case 20:
				result = pdWorkUnit.getDays() / 7.0;
				break;

			case 6:
			case 19:
				result = toScaled(pdWorkUnit.getNormalized());
				break;

			case 25:
				result = toEms(pdWorkUnit.getNormalized()) / 12.0;
				break;

			default:
				result = toPoints(pdWorkUnit.getNormalized());
				break;
		}

		// Helper results are already rounded; for code 25 the division by 12 comes after that
		// rounding, so 10.00 / 12 becomes 0.83 here.
		return MathHelper.roundDigits(result, 2);
	}

	public Duration fromUnitValue(double value, int timeUnit)
	{
		Duration result = new Duration();

		switch (timeUnit)
		{
			case 3:
			case 16:
			case 2:
			case 15:
				Duration.ofHours(value).copyTo(result);
				break;

			case 1:
			case 0:
			case 14:
				Duration.ofMinutes(value).copyTo(result);
				break;

			case 5:
			case 18:
				Duration.ofDays(value).copyTo(result);
				break;

			case 9:
			case 22:
				Duration.ofDays(value * 7.0 * 4.0).copyTo(result);
				break;

			case 8:
			case 21:
				Duration.ofHours(value * options.getMinutesPerUnit()).copyTo(result);
				break;

			case 7:
			case 20:
				Duration.ofDays(value * 7.0).copyTo(result);
				break;

			case 6:
			case 19:
				// Codes 6 and 19 multiply by the same fieldKey68 setting that toScaled divides by
				// and yield minutes; the other setting-based codes use getMinutesPerUnit,
				// getDaysPerYear or getHoursPerDay as hour multipliers.
				Duration.ofMinutes(value * options.get(ContextKeys.fieldKey68).intValue()).copyTo(result);
				break;

			case 25:
				Duration.ofHours(value * options.getDaysPerYear()).copyTo(result);
				break;

			default:
				Duration.ofHours(value * options.getHoursPerDay()).copyTo(result);
				break;
		}

		return result;
	}

	private double toPoints(Duration pdWorkUnit)
	{
		return MathHelper.roundDigits(
				pdWorkUnit.getMinutes() / options.get(ContextKeys.fieldKey25).intValue(), 2);
	}

	private double toEms(Duration pdWorkUnit)
	{
		// Divides the minutes by the fieldKey25 setting, then by the fieldKey27 setting.
		return MathHelper.roundDigits(
				pdWorkUnit.getMinutes() / options.get(ContextKeys.fieldKey25).intValue()
						/ options.get(ContextKeys.fieldKey27).intValue(),
				2);
	}

	private double toScaled(Duration pdWorkUnit)
	{
		return MathHelper.roundDigits(
				pdWorkUnit.getMinutes() / options.get(ContextKeys.fieldKey68).intValue(), 2);
	}
}
