/*
 * Holds an inclusive colour range and tests whether a colour's red, green and blue channels each
 * fall within it.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;

public class Bounds
{
	private Color2 min;

	private Color2 max;

	public final Color2 getMin()
	{
		return min;
	}

	public final Color2 getMax()
	{
		return max;
	}

	/**
	 * Alpha is not compared, and a colour equal to either bound counts as inside.
	 */
	public final boolean contains(Color2 c)
	{
		return c.getRed() >= getMin().getRed() && c.getRed() <= getMax().getRed()
			&& c.getGreen() >= getMin().getGreen() && c.getGreen() <= getMax().getGreen()
			&& c.getBlue() >= getMin().getBlue() && c.getBlue() <= getMax().getBlue();
	}

	@Override
	public int hashCode()
	{
		return min.hashCode() * 397 ^ max.hashCode();
	}
}
