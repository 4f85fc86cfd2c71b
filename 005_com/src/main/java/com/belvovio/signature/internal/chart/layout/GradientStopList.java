/*
 * Keeps gradient stops in insertion order in a generic list and exposes them through a read-only
 * stop interface, while adding and clearing stay package-private. Both iteration paths hand out
 * the typed stop enumerator, and the list itself serves as the sync root.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

class GradientStopList implements GradientColorStops
{
	private GenericList<GradientStopInfo> stops = new GenericList<GradientStopInfo>();

	@Override
	public final int size()
	{
		return stops.size();
	}

	@Override
	public final GradientStopInfo getStop(int index)
	{
		return stops.get_Item(index);
	}

	final void addStop(float position, SolidColorFormat color)
	{
		GradientStop stop = new GradientStop(position, color);
		stops.addItem(stop);
	}

	final void addStop(GradientStop stop)
	{
		// Stores a new GradientStop built from the argument instead of the argument itself.
		GradientStop newStop = new GradientStop(stop);
		stops.addItem(newStop);
	}

	final void clear()
	{
		stops.clear();
	}

	@Override
	public final IEnumerator<GradientStopInfo> getStopEnumerator()
	{
		return stops.getTypedEnumerator();
	}

	@Override
    public final void copyTo(SystemArray k, int i)
	{
		stops.copyTo(k, i);
	}

	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	@Override
	public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator()
	{
		return getStopEnumerator();
	}

	@Override
	public Iterator iterator()
	{
		return getStopEnumerator();
	}
}
