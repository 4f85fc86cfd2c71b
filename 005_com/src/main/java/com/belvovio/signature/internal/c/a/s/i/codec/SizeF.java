/*
 * Mutable float width and height pair stored in a private Dimension2D, with the float values
 * widened to double on write and cast back to float on read. Equality, inequality and hashing work
 * on those float values, and copies get a fresh Dimension2D so they do not share state with the
 * source.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.internals.structs.ArrayEnumeratorBase;
import com.belvovio.signature.internal.animation.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.animation.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.animation.dotnet.System.StringUtils;
import com.belvovio.signature.internal.text.collation.Culture;

import java.awt.geom.Dimension2D;

public class SizeF extends ArrayEnumeratorBase
{
	public static SizeF EMPTY = new SizeF();

	public static SizeF add(SizeF m1, SizeF m2)
	{
		return new SizeF(m1.getWidth() + m2.getWidth(), m1.getHeight() + m2.getHeight());
	}

	/**
	 * Exact float comparison: 0.0f and -0.0f count as equal, and a NaN width or height makes this
	 * return true even for the same object.
	 */
	public static boolean notEquals(SizeF left, SizeF right)
	{
		if (left.getWidth() == right.getWidth() && left.getHeight() == right.getHeight())
			return false;
		else
			return true;
	}

	private Dimension2D dimension = new com.belvovio.signature.internal.animation.internals.geometry.DimensionF(0.0F, 0.0F);

	public SizeF()
	{
	}

	public SizeF(float width, float height)
	{
		dimension.setSize(width, height);
	}

	public boolean isEmpty()
	{
		// True only when both sides are exactly zero; a size of 0 by 5 is not empty.
		return getWidth() == 0.0 && getHeight() == 0.0;
	}

	public float getWidth()
	{
		return (float) dimension.getWidth();
	}

	public void setWidth(float value)
	{
		dimension.setSize(value, dimension.getHeight());
	}

	public float getHeight()
	{
		return (float) dimension.getHeight();
	}

	public void setHeight(float value)
	{
		dimension.setSize(dimension.getWidth(), value);
	}

	@Override
	public int hashCode()
	{
		// Each side is truncated toward zero before the XOR, so (2.7, 3.9) hashes as 2 ^ 3 = 1,
		// the same as (2.1, 3.2); equal sizes still always hash alike.
		return (int) getWidth() ^ (int) getHeight();
	}

	public PointF toPointF()
	{
		return new PointF((float) dimension.getWidth(), (float) dimension.getHeight());
	}

	@Override
	public String toString()
	{
		return StringUtils.format("{{Width={0}, Height={1}}}", DoubleUtils.toString((float) getWidth(), Culture.getFloatFormatProvider()),
				DoubleUtils.toString((float) getHeight(), Culture.getFloatFormatProvider()));
	}

	/**
	 * Returns the internal Dimension2D itself, so setSize on the result changes this SizeF as
	 * well.
	 */
	public static Dimension2D toDimension2D(SizeF src)
	{
		if (src == null)
		{
			return null;
		}
		return src.dimension;
	}

	/**
	 * Sets width and then height through the setters, so target keeps its own Dimension2D.
	 */
	public void copyTo(SizeF target)
	{
		target.setWidth(getWidth());
		target.setHeight(getHeight());
	}

	public SizeF copy()
	{
		SizeF target = new SizeF();
		copyTo(target);
		return target;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean sameSize(SizeF other)
	{
		return other.getWidth() == getWidth() && other.getHeight() == getHeight();
	}

	@Override
	public boolean equals(Object other)
	{
		// With assertions disabled a null argument returns false from the check below; with them
		// enabled it raises AssertionError first.
		assert other != null;
		if (ObjectHelper.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, other))
		{
			return true;
		}
		if (!(other instanceof SizeF))
		{
			return false;
		}
		return sameSize((SizeF) other);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}
}
