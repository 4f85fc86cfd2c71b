/*
 * Compares ticks by position, using ArrayHelper.doubleEquals, and by exact alignment, and hashes
 * those same two fields.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class PointComparer extends AbstractEqualityComparer
{
	public static final PointComparer INSTANCE = new PointComparer();

	protected boolean equalsPoints(PositionedTick x, PositionedTick y)
	{
		return ArrayHelper.doubleEquals(x.getPosition(), y.getPosition()) &&
				x.getAlignment() == y.getAlignment();
	}

	protected int hashPoint(PositionedTick point)
	{
		// A position hash of 324743029 cancels the seed, so the result is just the alignment
		// value.
		int h = -324743029 + DoubleUtil.computeHashCode(point.getPosition());
		h = 486187739 * h + EnumUtils.toInt(point.getAlignment());
		return h;
	}

	@Override
	protected int hashCodeCore(Object value)
	{
		return hashPoint((PositionedTick)value);
	}

	@Override
	protected boolean equalsCore(Object x, Object y)
	{
		return equalsPoints((PositionedTick)x, (PositionedTick)y);
	}
}
