/*
 * Sets a pen's dash from one stored index. Indices 0 to 4 pick a numbered dash style, 5 to 10 hand
 * one of the static patterns to the pen, and any other index throws IllegalArgumentException on
 * apply. Copy, equality and hashing depend only on that index.
 */
package com.belvovio.signature.internal.fields;

final class DashStyleFormat extends PathSegment2
{
	/**
	 * Alternating dash and gap lengths shared by all instances; index 8 uses 4, 3, 1, 3 and index
	 * 6 uses 4, 3.
	 */
	private static float[] dashDashDot = { 4, 3, 1, 3 };
	private static float[] dashSpace = { 4, 3 };
	private static float[] dotSpace = { 1, 3 };
	private static float[] dashDotDotPattern = { 8, 3, 1, 3, 1, 3 };
	private static float[] dashDotPattern = { 8, 3, 1, 3 };
	private static float[] longDashSpace = { 8, 3 };

	private int dashIndex;

	@Override
	final void apply(com.belvovio.signature.internal.pdf.EmfPlusImageInfo pen)
	{
		switch (dashIndex)
		{
			case 0:
				pen.setDashStyle(0);
				return;
			case 1:
				pen.setDashStyle(1);
				return;
			case 2:
				pen.setDashStyle(2);
				return;
			case 3:
				pen.setDashStyle(3);
				return;
			case 4:
				pen.setDashStyle(4);
				return;
			case 5:
				pen.setDashPattern(dotSpace);
				return;
			case 6:
				pen.setDashPattern(dashSpace);
				return;
			case 7:
				pen.setDashPattern(longDashSpace);
				return;
			case 8:
				pen.setDashPattern(dashDashDot);
				return;
			case 9:
				pen.setDashPattern(dashDotPattern);
				return;
			case 10:
				pen.setDashPattern(dashDotDotPattern);
				return;
			default:
				throw new java.lang.IllegalArgumentException();
		}

	}

	@Override
	final int getSegmentType()
	{
		return 1;
	}

	@Override
	final PathSegment2 copy()
	{
		DashStyleFormat result = new DashStyleFormat();
		result.setDashIndex(dashIndex);
		return result;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}

		if (!com.belvovio.signature.internal.pdf.Adapters.isSameType(this, obj))
		{
			return false;
		}

		DashStyleFormat other = (DashStyleFormat)obj;
		if (other.dashIndex == this.dashIndex)
		{
			return true;
		}

		return false;
	}

	@Override
	public final int hashCode()
	{
		// Equal indices give equal hashes, keeping hashCode consistent with equals.
		return 1 ^ this.dashIndex;
	}

	///#region Properties
	final int getDashIndex()
	{
		return dashIndex;
	}
	final void setDashIndex(int value)
	{
		dashIndex = value;
	}
	///#endregion
}
