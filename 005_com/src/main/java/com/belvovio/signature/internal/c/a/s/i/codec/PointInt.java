/*
 * Mutable integer point that keeps its coordinates in a private java.awt.Point and compares,
 * hashes and copies by the x and y values alone. Static helpers convert to and from PointF, with
 * the float-to-int direction handed to PointF's own conversion methods.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.internals.structs.ArrayEnumeratorBase;
import com.belvovio.signature.internal.animation.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.animation.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.animation.dotnet.System.StringUtils;
import com.belvovio.signature.internal.text.collation.Culture;

import java.awt.Point;

public class PointInt extends ArrayEnumeratorBase
{
	public static PointF fromPoint(PointInt pt)
	{
		return new PointF(pt.getX(), pt.getY());
	}

	/**
	 * One shared instance at (0, 0); callers that need a point they can change should take
	 * EMPTY.copy(), since setters on EMPTY act on that single instance.
	 */
	public static PointInt EMPTY = new PointInt();

	private Point point = new Point(0, 0);

	public PointInt()
	{
	}

	public PointInt(int x, int y)
	{
		point = new Point(x, y);
	}

	public int getX()
	{
		return point.x;
	}

	public void setX(int value)
	{
		point.x = (value);
	}

	public int getY()
	{
		return point.y;
	}

	public void setY(int value)
	{
		point.y = (value);
	}

	@Override
	public int hashCode()
	{
		// XOR of the coordinates: (3, 5) gives 3 ^ 5 = 6 and (5, 3) also gives 6, so swapped
		// points share a hash, while equal points always hash alike.
		return getX() ^ getY();
	}

	@Override
	public String toString()
	{
		return StringUtils.format("{{X={0},Y={1}}}", Int32Helper.toString(getX(), Culture.getIntFormatProvider()),
				Int32Helper.toString(getY(), Culture.getIntFormatProvider()));
	}

	/**
	 * Writes both coordinates into target through its setters, so target keeps its own Point
	 * object instead of sharing this one's.
	 */
	public void copyTo(PointInt target)
	{
		target.setX(getX());
		target.setY(getY());
	}

	public PointInt copy()
	{
		PointInt target = new PointInt();
		copyTo(target);
		return target;
	}

	@Override
	public Object clone()
	{
		// Both clone and Clone return a new PointInt built by copy, so the result never shares the
		// Point field with this instance.
		return copy();
	}

	private boolean samePoint(PointInt other)
	{
		return other.getX() == getX() && other.getY() == getY();
	}

	@Override
	public boolean equals(Object other)
	{
		// With assertions disabled, the Java default, a null argument falls through to the check
		// below and returns false; with assertions enabled it raises AssertionError first.
		assert other != null;
		if (ObjectHelper.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, other))
		{
			return true;
		}
		if (!(other instanceof PointInt))
		{
			return false;
		}
		return samePoint((PointInt) other);
	}

	public static PointInt fromPointF(PointF pt)
	{
		return pt.toPointTruncated();
	}

	public static PointInt fromPointFRounded(PointF pt)
	{
		return pt.toPointRounded();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

}
