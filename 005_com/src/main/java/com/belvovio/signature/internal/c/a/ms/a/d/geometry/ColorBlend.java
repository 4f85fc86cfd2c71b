/*
 * Holds parallel arrays of blend positions and colors.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayExtensions;
import com.belvovio.signature.internal.c.a.ms.convert.ArithmeticOverflowException;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;

public final class ColorBlend 
{
	private float[] positions;
	private Color2[] colors;

	public ColorBlend()
	{
		this.positions = new float[1];
		this.colors = ArrayExtensions.createArrayWithInitialization(Color2.class, 1);
	}

	public ColorBlend(int count)
	{
		// A negative count is rejected before any array is made, and a count of 0 gives empty
		// arrays.
		if (count < 0) throw new ArithmeticOverflowException("Arithmetic operation resulted in an overflow");

		this.positions = new float[count];
		this.colors = ArrayExtensions.createArrayWithInitialization(Color2.class, count);
	}
	
	/**
	 * Returns the live array, not a copy.
	 */
	public Color2[] getColors()
	{
		return this.colors;
	}
	
	/**
	 * No check is made that the new colors array matches the positions array in length.
	 */
	public void setColors(Color2[] value)
	{
		this.colors = value;
	}
	
	public float[] getPositions()
	{
		return this.positions;
	}
	
	public void setPositions(float[] value)
	{
		this.positions = value;
	}
}
