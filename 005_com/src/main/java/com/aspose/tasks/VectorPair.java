/*
 * Holds a left and a right DateValue bounding a span, and measures how much of that span overlaps
 * other pairs: combine projects another pair onto this pair's left date and clips the two ranges,
 * and totalOf sums those overlaps over a VectorPairList. Equality looks only at the hour and
 * minute of each bound.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

public class VectorPair
{
	private DateValue leftVector = new DateValue();
	private DateValue rightVector = new DateValue();

	DateValue getLeftVector()
{
		return leftVector;
	}

	void addToLeft(DateValue date)
{
		date.addValue(leftVector);
	}

	boolean isWide()
{
		// A span of 24 hours or more counts as wide, which selects the branch projectRight takes.
		return getDelta().getHours() >= 24.0;
	}

	DateValue getRightVector()
{
		return rightVector;
	}

	void addToRight(DateValue date)
{
		date.addValue(rightVector);
	}

	Duration getDelta()
{
		// Right minus left, so the delta is positive when the right bound is the later one.
		return DateValue.between(getRightVector(),
				getLeftVector());
	}

	@Override
	public boolean equals(Object obj)
{
		VectorPair other = ArrayConverter.castTo(obj, VectorPair.class);
		if (other == null)
		{
			return false;
		}
		if (other.getLeftVector().getHour() != getLeftVector().getHour())
		{
			return false;
		}
		if (other.getLeftVector().getMinute() != getLeftVector().getMinute())
		{
			return false;
		}
		if (other.getRightVector().getHour() != getRightVector().getHour())
		{
			return false;
		}
		if (other.getRightVector().getMinute() != getRightVector().getMinute())
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
{
		int hash = 17;
		hash = hash * 31 + leftVector.hashCode();
		hash = hash * 31 + rightVector.hashCode();
		return hash;
	}

	// Overlap of this pair with the other pair moved onto this pair's date
	TimePeriod combine(VectorPair calendar0)
{
		// calendar1 is the other pair re-based: both bounds are projected from this pair's left
		// date, and the right one is also scaled by the other pair's length in days.
		VectorPair calendar1 = new VectorPair();
		calendar1.addToLeft(calendar0.projectLeft(
				getLeftVector().toValue().copy()
		).copy());
		calendar1.addToRight(calendar0.projectRight(
						getLeftVector().toValue().copy()).scaleBy(
						DateValue.between(calendar0.getRightVector().toValue(),
								calendar0.getLeftVector().toValue()).getDays()
				).copy()
		);
		TimePeriod overlap;
		// The ranges meet unless this pair ends before calendar1 starts or starts after it ends;
		// touching bounds still count. Example: this 08:00 to 17:00 against calendar1 12:00 to
		// 20:00 takes the first branch and gives 12:00 to 17:00, five hours.
		if (!DateValue.isBefore(getRightVector(), calendar1.getLeftVector())
				&& !DateValue.isAfter(getLeftVector(), calendar1.getRightVector()))
		{
			if (DateValue.isBefore(getLeftVector(), calendar1.getLeftVector())
					&& DateValue.isBefore(getRightVector(), calendar1.getRightVector()))
			{
				overlap = new TimePeriod(calendar1.getLeftVector().copy(), getRightVector().copy(), DateValue.between(getRightVector(), calendar1.getLeftVector()).toDuration());
			}
			else if (DateValue.isAfter(getLeftVector(), calendar1.getLeftVector())
					&& DateValue.isAfter(getRightVector(), calendar1.getRightVector()))
			{
				overlap = new TimePeriod(getLeftVector().copy(), calendar1.getRightVector().copy(), DateValue.between(calendar1.getRightVector(), getLeftVector()).toDuration());
			}
			else if (DateValue.isBefore(getLeftVector(), calendar1.getLeftVector())
					&& DateValue.isAfter(getRightVector(), calendar1.getRightVector()))
			{
				overlap = new TimePeriod(calendar1.getLeftVector().copy(), calendar1.getRightVector().copy(), calendar1.getDelta().toDuration());
			}
			else
			{
				// Otherwise, including when this pair lies within calendar1, this pair's own
				// bounds and delta are used.
				overlap = new TimePeriod(getLeftVector().copy(), getRightVector().copy(), getDelta().toDuration());
			}
		}
		else
		{
			// Disjoint ranges keep this pair's bounds but carry zero duration, so they add nothing
			// in totalOf.
			overlap = new TimePeriod(getLeftVector().copy(), getRightVector().copy(), Duration.ZERO.toDuration());
		}
		return overlap;
	}

	/**
	 * Adds the combine duration against each pair in the list into a new Duration.
	 */
	Duration totalOf(VectorPairList list)
{
		Duration result = new Duration();
		for (VectorPair calendar : list)
		{
			{
				TimePeriod interval = combine(calendar);
				Duration.sum(result, interval.getDuration()).copyTo(result);
			}
		}
		return result;
	}

	DateValue projectLeft(DateValue date)
{
		return date.toValue().shiftBy(getLeftVector().toSpan().toDuration());
	}

	DateValue projectRight(DateValue date)
{
		if (isWide())
		{
			return date.toValue().shiftBy(getRightVector().toSpan().toDuration()
			).scaleBy(1.0);
		}
		else
		{
			return date.toValue().shiftBy(getRightVector().toSpan().toDuration());
		}
	}
}
