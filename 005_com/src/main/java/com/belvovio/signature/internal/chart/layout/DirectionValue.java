/*
 * Holds an inherited value plus a byte direction and treats two instances as equal only when both
 * match; isEqualTo checks the runtime type first so that isSameAs can cast.
 */
package com.belvovio.signature.internal.chart.layout;

public class DirectionValue extends ValueKey implements Orientation
{
	private byte direction;

	DirectionValue(int s)
	{
		super(s);
	}

	@Override
	public final byte getDirection()
	{
		return this.direction;
	}

	@Override
	public final void setDirection(byte value)
	{
		this.direction = value;
	}

	@Override
	boolean isEqualTo(Unit other)
	{
		if (com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper.isInstance(other, DirectionValue.class))
			return isSameAs((Orientation) other);
		return false;
	}

	final boolean isSameAs(Orientation other)
	{
		if (other == null)
			return false;
		// Callers must pass a DirectionValue, as isEqualTo ensures before calling.
		DirectionValue eff = (DirectionValue) other;
		return (this.value == eff.value) && (this.direction == eff.direction);
	}
}
