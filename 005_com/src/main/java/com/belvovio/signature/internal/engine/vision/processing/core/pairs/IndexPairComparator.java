package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

import com.belvovio.signature.internal.engine.vision.processing.core.arrays.ArrayHelper;

import java.util.Comparator;

/**
* Comparator for ordering IndexPair collections by their primary index value
* Sorts pairs in ascending order based on the first field
*/
public class IndexPairComparator implements Comparator
{
	/**
	 * Only first is compared, so pairs with equal first and different second compare as 0.
	 */
	public int compareFirst(IndexPair a, IndexPair b)
	{
		return ArrayHelper.compare(a.first, b.first);
	}

	@Override
	public int compare(Object objA, Object objB)
	{
		// Raw Comparator: an argument that is not an IndexPair throws ClassCastException here.
		return compareFirst((IndexPair)objA, (IndexPair)objB);
	}
}
