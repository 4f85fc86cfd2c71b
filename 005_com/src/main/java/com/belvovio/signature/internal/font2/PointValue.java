/*
 * A mutable two-dimensional point. translate shifts it in place by the given amounts, and
 * deepClone returns a new point with the same coordinates.
 */
package com.belvovio.signature.internal.font2;

public class PointValue implements PointTransform
{
	private double x;
	
	public final double getX()
	{
		return x;
	}
	
	public final void setX(double value)
	{
		x = value;
	}
	
	private double y;
	
	public final double getY()
	{
		return y;
	}
	
	public final void setY(double value)
	{
		y = value;
	}
	
	private GlyphList owner;
	
	final void setOwner(GlyphList value)
	{
		owner = value;
	}
	
	public PointValue(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
	
	@Override
	public final PointTransform inverse()
	{
		return new PointValue(x, y);
	}
	
	@Override
	public final void translate(double xFactor, double yFactor)
	{
		x += xFactor;
		y += yFactor;
	}
	
	
	@Override
	public final Object deepClone()
	{
		return new PointValue(x, y);
	}
}
