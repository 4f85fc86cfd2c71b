/*
 * Holds an inherited value plus a fromBlack flag, false until set, and treats two instances as
 * equal only when both match; isEqualTo checks the runtime type first so that isSameAs can cast.
 */
package com.belvovio.signature.internal.chart.layout;

public class FromBlackFlag extends ValueKey implements GrayscaleEffect3
{
	private boolean fromBlack = false;

	FromBlackFlag(int type)
	{
		super(type);
	}

	@Override
	public final boolean getFromBlack()
	{
		return this.fromBlack;
	}

	@Override
	public final void setFromBlack(boolean value)
	{
		this.fromBlack = value;
	}

	@Override
	boolean isEqualTo(Unit other)
	{
		if (com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper.isInstance(other, FromBlackFlag.class))
			return isSameAs((GrayscaleEffect3) other);
		return false;
	}

	final boolean isSameAs(GrayscaleEffect3 other)
	{
		if (other == null)
			return false;
		// Callers must pass a FromBlackFlag, as isEqualTo ensures before calling.
		FromBlackFlag eff = (FromBlackFlag) other;
		return (this.value == eff.value) && (this.fromBlack == eff.fromBlack);
	}
}
