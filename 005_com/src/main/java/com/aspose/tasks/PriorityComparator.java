package com.aspose.tasks;

import java.util.Comparator;

class PriorityComparator implements Comparator
{
	public int comparePriorities(Resource x, Resource y)
	{
		int xUid = x.get(PropertyKeys.ResourceUidKey).intValue();
		int yUid = y.get(PropertyKeys.ResourceUidKey).intValue();

		if (xUid > yUid)
		{
			return 1;
		}
		if (xUid < yUid)
		{
			return -1;
		}
		return 0;
	}

/**
 Compares two objects and returns a value indicating whether one is less than, equal to, or greater than the other.
 
 @param x The first object to compare.
 @param y The second object to compare.
 @return a value that indicates the relative order of the objects being compared. The return value has these meanings: <br> - Less than
 zero: <paramref name="x"/> is less than <paramref name="y"/>. <br> - Zero: <paramref name="x"/> equals <paramref name="y"/>. <br> - Greater
 than zero: <paramref name="x"/> is greater than <paramref name="y"/>.
*/
	@Override
	public int compare(Object x, Object y)
	{
		return comparePriorities((Resource) x, (Resource) y);
	}
}
