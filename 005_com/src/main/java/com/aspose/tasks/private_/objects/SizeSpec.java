/*
 * A Shape2 holding x, y and an extent, all set-only with no checks.
 */
package com.aspose.tasks.private_.objects;

public class SizeSpec extends Shape2
{
	public final void setX(int value)
	{
		this.x = value;
	}
	public final void setY(int value)
	{
		this.y = value;
	}
	public final void setExtent(int value)
	{
		this.extent = value;
	}

	private int x;
	private int y;
	private int extent;
}
