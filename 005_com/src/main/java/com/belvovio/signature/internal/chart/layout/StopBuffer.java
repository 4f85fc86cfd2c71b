/*
 * Collects points, each with an int code, into two parallel lists in insertion order, and returns
 * them as arrays. The dirty flag is only stored and returned; the class never changes it except
 * through setDirty.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

class StopBuffer
{
	private final GenericList<PointF> colors;

	private final GenericList<Integer> positions;

	private boolean dirty = false;

	StopBuffer()
	{
		this.colors = new GenericList<PointF>();
		this.positions = new GenericList<Integer>();
	}

	boolean isDirty()
	{
		return dirty;
	}

	void setDirty(boolean value)
	{
		dirty = value;
	}

	int[] getPositions()
	{
		// Unboxes each stored Integer into a new array, so changing the result does not alter the
		// buffer.
		int[] positions = new int[this.positions.size()];

		for (int idx = 0; idx < this.positions.size(); ++idx)
		{
			positions[idx] = (this.positions.get_Item(idx));
		}

		return positions;
	}

	/**
	 * Returns the stored points as an array.
	 * 
	 * @return The array of stored points.
	 */
	PointF[] getColors()
	{
		// The array is new, but its elements are the stored point objects themselves.
		PointF[] colors = new PointF[this.colors.size()];

		for (int idx = 0; idx < colors.length; ++idx)
		{
			colors[idx] = this.colors.get_Item(idx);
		}

		return colors;
	}

	/**
	 * Both lists grow together, so index i in the two arrays refers to the same entry.
	 */
	void add(final PointF color, final int position)
	{
		this.colors.addItem(color.Clone());
		this.positions.addItem((position));
	}
}
