/*
 * Fixes a range's start and stop as ints, passed unchanged to RangeBase.
 */
package com.aspose.email;

abstract class IntRangeBase extends RangeBase
{
	protected IntRangeBase(int start, int stop)
	{
		super(start, stop);
	}
}
