package com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.globalization.DefaultEncoding;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.runtime.Assignment;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.system.ValueType;

/** 
 Represents an ordered pair of integer x- and y-coordinates that defines a point in
 a two-dimensional plane.
*/
@ValueType
public class Point2 extends Assignment
{
	/**
	 * Every getEmpty call returns this one mutable instance, so a setter on it changes it for all
	 * holders.
	 */
	private static final Point2 EMPTY = new Point2();

	private int x;

	/** 
	 Gets the x-coordinate of this {@link Point2} structure.
	*/
	public int getX()
	{
		return this.x;
	}

	/** 
	 Sets the x-coordinate of this {@link Point2} structure.
	 
	 @param value
	*/
	public void setX(int value)
	{
		x = value;
	}

	private int y;

	/** 
	 Gets the y-coordinate of this {@link Point2} structure.
	*/
	public int getY()
	{
		return this.y;
	}

	/** 
	 Sets the y-coordinate of this {@link Point2} structure.
	 
	 @param value
	*/
	public void setY(int value)
	{
		y = value;
	}

	/** 
	 Initializes a new instance of the {@link Point2} structure with the specified
	 coordinates.
	 
	 @param x The horizontal position of the point.
	 @param y The vertical position of the point.
	*/
	public Point2(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/** 
	 Gets a {@link Point2} that represents an empty point.
	*/
	public static Point2 getEmpty()
	{
		return EMPTY;
	}

	/**
	 * Starts at (0,0), the same coordinates as the empty point.
	 */
	public Point2()
	{
	}

	/** 
	 Translates this point by the coordinates of the specified point.
	 
	 @param value The {@link Point2} whose coordinates are added to this point.
	*/
	public void assign(Point2 value)
	{
		// Adds rather than replaces: (1,2).assign((3,4)) gives (4,6).
		offset(value.getX(), value.getY());
	}

	/** 
	 Translates the point by the specified amounts.
	 
	 @param x The amount to offset the x-coordinate.
	 @param y The amount to offset the y-coordinate.
	*/
	public void offset(int x, int y)
	{
		// Sums use int arithmetic and wrap silently on overflow.
		setX(this.getX() + x);
		setY(this.getY() + y);
	}

	/** 
	 Determines whether the specified object is a {@link Point2} and is equivalent
	 to this point.
	 
	 @param obj The object to test.
	 @return {@code true} if {@code obj} is a {@link Point2} and has the same coordinates
	 as this point; otherwise, {@code false}.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Point2))
		{
			return false;
		}
		Point2 p = ((Point2)obj).copy();
		return p.getX() == this.getX() && p.getY() == this.getY();
	}

	@Override
	public int hashCode()
	{
		// XOR gives (1,2) and (2,1) the same hash 3 and every (n,n) hash 0; equal points still get
		// equal hashes.
		return this.x ^ this.y;
	}

	@Override
	public String toString()
	{
		return StringUtil.format(DefaultEncoding.getDefault(), "{{X={0}, Y={1}}}", new Object[] { Integer.valueOf(this.x), Integer.valueOf(this.y) });
	}

	public void copyTo(Point2 value)
	{
		// The target must be non-null; its fields are overwritten directly.
		value.x = x;
		value.y = y;
	}

	public Point2 copy()
	{
		Point2 value = new Point2();
		copyTo(value);
		return value;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object value)
	{
		copyTo((Point2)value);
	}
}
