/*
 * Holds a min and max date pair, a double value and the Resource that owns the entry.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

public class RangeEntry
{
	private DateValue minValue;

	private DateValue maxValue;

	private Resource owner;

	private double value;

	public RangeEntry()
	{
		this.minValue = new DateValue();
		this.maxValue = new DateValue();
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	void setOwner(Resource value)
	{
		owner = value;
	}

	DateValue getMinValue()
	{
		return minValue;
	}

	/**
	 * Writes the argument into the held minValue object via copyTo, so the field keeps its
	 * identity; getMinValue hands out that same object.
	 */
	void setMinValue(DateValue value)
	{
		value.copyTo(minValue);
	}

	DateValue getMaxValue()
	{
		return maxValue;
	}

	void setMaxValue(DateValue value)
	{
		value.copyTo(maxValue);
	}
}
