/*
 * Holds paired position and factor arrays for a blend, plus a dirty flag that only markDirty sets.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

public final class Blend 
{
	boolean dirty;
	private float[] positions;
	private float[] factors;

	public Blend()
	{
		this.dirty = false;

		this.positions = new float[1];
		this.factors = new float[1];
	}

	public Blend(int count)
	{
		this.dirty = false;

		this.positions = new float[count];
		this.factors = new float[count];
	}

	void markDirty()
	{
		this.dirty = true;
	}

	/**
	 * Returns the array itself, so changes the caller makes write through to this object.
	 */
	public float[] getFactors()
	{
		return this.factors;
	}
	
	public float[] getPositions()
	{
		return this.positions;
	}

	void setFactors(float[] factors)
	{
		this.factors = factors;
	}
	
	void setPositions(float[] positions)
	{
		this.positions = positions;
	}
}
