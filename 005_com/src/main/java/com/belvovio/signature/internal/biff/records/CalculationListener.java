/*
 * Abstract callback whose empty before and after hooks subclasses override to act around a
 * calculation step.
 */
package com.belvovio.signature.internal.biff.records;

public abstract class CalculationListener
{
	int index;
	Object tag;
	int length;
	Object value;
	public void beforeCalculate(int index, int tag, int length)
	{
	}

	public void afterCalculate(int index, int tag, int length)
	{
	}

}
