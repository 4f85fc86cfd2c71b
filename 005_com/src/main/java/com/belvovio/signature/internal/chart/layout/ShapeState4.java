/*
 * Value pair of a TextCursor matrix and a weight, with copying, cloning and value equality.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.internal.collections.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

class ShapeState4 extends ArrayEnumeratorBase
{
	public ShapeState4()
	{
	}

	public ShapeState4(TextCursor matrix, float weight)
	{
		matrix.copyTo(this.matrix);
		this.weight = weight;
	}

	public TextCursor matrix = new TextCursor();

	public float weight;

	public void copyTo(ShapeState4 other)
	{
		matrix.copyTo(other.matrix);
		other.weight = weight;
	}

	public ShapeState4 copy()
	{
		ShapeState4 other = new ShapeState4();
		copyTo(other);
		return other;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean equalsState(ShapeState4 other)
	{
		return
			ObjectHelper.objectEquals(other.matrix, matrix) &&
				other.weight == weight;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
			return false;

		if (ObjectHelper.referenceEquals(this, obj))
			return true;

		if (!(obj instanceof ShapeState4))
			return false;

		return equalsState((ShapeState4)obj);
	}

	@Override
	public Object Clone()
	{
		// Both clone and Clone return a fresh object built by copy().
		return copy();
	}

}
