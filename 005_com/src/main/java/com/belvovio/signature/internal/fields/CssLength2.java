/*
 * Holds a length value and a flag saying whether it is custom. Static helpers add, subtract and
 * negate lengths into new objects, and for two operands the result is custom if either operand is.
 */
package com.belvovio.signature.internal.fields;

final class CssLength2
{
	static CssLength2 ZERO = new CssLength2(0, false);

	private double value;
	private boolean custom;

	CssLength2(double value, boolean custom)
	{
		this.value = value;
		this.custom = custom;
	}

	final double getValue()
	{
		return value;
	}

	final boolean isCustom()
	{
		return custom;
	}

	@Override
	public final String toString()
	{
		// Renders, for example, 12.5 with the flag set as "12.5; custom".
		String h = custom ? "custom" : "default";
		return value + "; " + h;
	}

	public static CssLength2 add(CssLength2 left, CssLength2 right)
	{
		return new CssLength2(left.value + right.value, (left.custom || right.custom));
	}

	public static CssLength2 negate(CssLength2 length)
	{
		return new CssLength2(-length.value, length.custom);
	}

	public static CssLength2 subtract(CssLength2 left, CssLength2 right)
	{
		return new CssLength2(left.value - right.value, (left.custom || right.custom));
	}
}
