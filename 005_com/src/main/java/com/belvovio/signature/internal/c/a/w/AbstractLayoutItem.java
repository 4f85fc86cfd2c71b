package com.belvovio.signature.internal.c.a.w;

/**
 * Intermediate item that is a base class for layout items representing layout elements.
 */
abstract class AbstractLayoutItem extends NodeItem
{
	/**
	 * Initializes a new instance of the AbstractLayoutItem class.
	 */
	AbstractLayoutItem(int attributeMask)
	{
		super(attributeMask);
	}

	/**
	 * Determines whether the current item can be used as a place for introducing a line break.
	 */
	abstract boolean isBreakable() throws Exception;

	/**
	 * Computes an intermediate metric of the item.
	 */
	abstract int computeMetric() throws Exception;
}
