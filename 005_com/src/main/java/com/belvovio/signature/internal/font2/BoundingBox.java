/*
 * Holds a rectangle as its minimum and maximum x and y coordinates in public mutable fields, all
 * zero by default.
 */
package com.belvovio.signature.internal.font2;

public class BoundingBox
{
	public double xMin;
	public double yMin;
	public double xMax;
	public double yMax;

	public BoundingBox()
	{
		xMin = 0.0;
		yMin = 0.0;
		xMax = 0.0;
		yMax = 0.0;
	}

	public BoundingBox(double x, double y, double right, double top)
	{
		xMin = x;
		yMin = y;
		xMax = right;
		yMax = top;
	}
}
