package com.aspose.tasks;

import java.util.Comparator;

class PositionComparator implements Comparator
{
	public int comparePositions(IndexedPair x, IndexedPair y)
	{
		return x.getHead().compareTo(y.getHead().copy());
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
		return comparePositions((IndexedPair) x, (IndexedPair) y);
	}

}
