/*
 * Equality comparer for gradient stops. Two stops match when ArrayHelper.floatEquals accepts their
 * positions and ColorStyleComparer accepts their color formats. The hash combines the same two
 * parts, so equal stops hash alike. The overridden equalsCore and hashCodeCore cast their
 * arguments to GradientStop3 and delegate.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;

class GradientStopComparer extends AbstractEqualityComparer
{
	/**
	 * Static singleton instance.
	 */
	public static final GradientStopComparer INSTANCE = new GradientStopComparer();

	protected boolean areEqualStops(final GradientStop3 t1, final GradientStop3 t2)
	{
		return ArrayHelper.floatEquals(t1.getPosition(), t2.getPosition())
				&& ColorStyleComparer.INSTANCE.equals(t1.getColorFormat(), t2.getColorFormat());
	}

	protected int hashStop(final GradientStop3 t)
	{
		// Multiplying the position part before adding the color hash makes the result depend on
		// which part is which.
		return (-324743029 + DoubleUtils.hash(t.getPosition())) * 486187739
				+ ColorStyleComparer.INSTANCE.hashCodeOf(t.getColorFormat());
	}

	@Override
	protected int hashCodeCore(Object obj)
	{
		return hashStop((GradientStop3)obj);
	}

	@Override
	protected boolean equalsCore(Object x, Object y)
	{
		return areEqualStops((GradientStop3)x, (GradientStop3)y);
	}
}
