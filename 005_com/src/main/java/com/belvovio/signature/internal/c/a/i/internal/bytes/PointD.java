/*
 * Mutable pair of double coordinates extending DoubleHolder; both read 0.0 until set.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class PointD extends DoubleHolder
 {
	
	private double x;
	public double getX()
	{
		return x;
	}
	
	public void setX(double value)
	{
		x = value;
	}

	private double y;
	public double getY()
	{
		return y;
	}
	
	public void setY(double value)
	{
		y = value;
	}
}
