/*
 * Mutable holder of three double coordinates; each starts at 0 until set, and nothing checks or
 * links the values.
 */
package com.belvovio.signature.internal.fields;

final class Point3D
{
	public Point3D()
	{
	}

	///#region Properties

	private double x;
	final double getX()
	{
		return x;
	}
	final void setX(double value)
	{
		x = value;
	}

	private double y;
	final double getY()
	{
		return y;
	}
	final void setY(double value)
	{
		y = value;
	}

	private double z;
	final double getZ()
	{
		return z;
	}
	final void setZ(double value)
	{
		z = value;
	}
	///#endregion
}
