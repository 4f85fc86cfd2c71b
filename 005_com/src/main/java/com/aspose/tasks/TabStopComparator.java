/*
 * Orders VectorPair objects by the date in their left vector, earliest first. It returns 0, 1 or
 * -1 through DateValue's equality and greater-than tests. The raw compare method casts both
 * arguments and delegates to compareTabStops.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

import java.util.Comparator;

class TabStopComparator implements Comparator
{

	public int compareTabStops(VectorPair first, VectorPair second)
	{
		DateValue firstDate = first.getLeftVector().getValue();
		DateValue secondDate = second.getLeftVector().getValue();
		if (DateValue.isEqual(firstDate, secondDate))
		{
			return 0;
		}
		else if (DateValue.isGreater(firstDate, secondDate))
		{
			return 1;
		}
		else
		{
			return -1;
		}

	}

	/**
	 * Arguments that are not VectorPair instances throw ClassCastException.
	 */
	@Override
	public int compare(Object arg0, Object arg1)
	{
		return compareTabStops(
				(VectorPair) arg0,
				(VectorPair) arg1);
	}

}
