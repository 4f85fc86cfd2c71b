/*
 * Value comparer for tick collections that matches and hashes the ticks in order through the
 * PointComparer singleton.
 */
package com.belvovio.signature.internal.chart.layout;

class ItemListComparer extends AbstractEqualityComparer
{
	public static final ItemListComparer INSTANCE = new ItemListComparer();

	protected boolean equalsItems(TickCollection x, TickCollection y)
	{
		if (x.size() != y.size())
		{
			return false;
		}
		for (int i = 0; i < x.size(); i++)
		{
			PositionedTick xx = x.getTickAt(i);
			PositionedTick yy = y.getTickAt(i);
			if (!PointComparer.INSTANCE.equals(xx, yy))
			{
				return false;
			}
		}
		return true;
	}

	protected int hashItems(TickCollection i)
	{
		if (i.size() == 0)
		{
			// An empty collection hashes to 0; otherwise the seed is 17, so a single tick with
			// hash p gives 17 × 486187739 + p, wrapping on overflow.
			return 0;
		}

		int h = 17;
		for (int j = 0; j < i.size(); j++)
		{
			h *= 486187739;
			h += PointComparer.INSTANCE.hashCodeOf(i.getTickAt(j));
		}

		return h;
	}

	@Override
	protected int hashCodeCore(Object value)
	{
		return hashItems((TickCollection)value);
	}

	@Override
	protected boolean equalsCore(Object x, Object y)
	{
		return equalsItems((TickCollection)x, (TickCollection)y);
	}
}
