/*
 * Mutable holder for one double array, set and returned without copying.
 */
package com.belvovio.signature.internal.font2;

class DoubleArrayHolder
{
	private double[] values;

	public final double[] getValues()
	{
		return values;
	}

	public final void setValues(double[] value)
	{
		values = value;
	}
}
