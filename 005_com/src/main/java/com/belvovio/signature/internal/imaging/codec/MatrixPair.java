/*
 * Holds a primary and a secondary ArgbColor, each in its own instance created with the object.
 * Setters pass values in through copyTo, and getters return copyOf results instead of the fields.
 */
package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

public final class MatrixPair
{
	private ArgbColor primary = new ArgbColor();
	private ArgbColor secondary = new ArgbColor();

	//#region Properties

	public ArgbColor getPrimary()
	{
		return this.primary.copyOf();
	}

	/**
	 * A null value throws NullPointerException, because copyTo is called on it.
	 */
	public void setPrimary(ArgbColor value)
	{
		value.copyTo(this.primary);
	}

	public ArgbColor getSecondary()
	{
		return this.secondary.copyOf();
	}

	public void setSecondary(ArgbColor value)
	{
		value.copyTo(this.secondary);
	}

	//#endregion
}
