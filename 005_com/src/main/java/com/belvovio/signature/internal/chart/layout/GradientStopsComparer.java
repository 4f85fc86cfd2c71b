/*
 * Treats two stop collections as equal when they have the same size and each stop matches its
 * counterpart at the same index, so the same stops in another order are unequal.
 */
package com.belvovio.signature.internal.chart.layout;

class GradientStopsComparer extends AbstractEqualityComparer
{
	public static final GradientStopsComparer DEFAULT = new GradientStopsComparer();

	protected boolean stopsEqual(GradientStopCollection3 stops1, GradientStopCollection3 stops2)
	{
		if (stops1.size() != stops2.size())
		{
			return false;
		}

		for (int i = 0; i < stops1.size(); i++)
		{
			GradientStop3 stop1 = stops1.getStop(i);
			GradientStop3 stop2 = stops2.getStop(i);
			if (!GradientStopComparer.INSTANCE.equals(stop1, stop2))
			{
				return false;
			}
		}
		return true;
	}

	protected int hashStops(GradientStopCollection3 obj)
	{
		if (obj.size() == 0)
		{
			return 0;
		}

		int hash = 17;
		for (int i = 0; i < obj.size(); i++)
		{
			// The hash is seeded with 17 and wraps on int overflow; an empty collection hashes to
			// 0.
			hash = hash * 486187739 + GradientStopComparer.INSTANCE.hashCodeOf(obj.getStop(i));
		}
		return hash;
	}

	@Override
	protected int hashOf(Object obj)
	{
		return hashStops((GradientStopCollection3) obj);
	}

	@Override
	protected boolean equalsOf(Object obj1, Object obj2)
	{
		return stopsEqual((GradientStopCollection3) obj1, (GradientStopCollection3) obj2);
	}
}
