/*
 * A Shape2 holding left, top and width, which can be set but not read back.
 */
package com.aspose.tasks.private_.objects;

public class Rect extends Shape2
{
	public final void setLeft(int value)
	{
		this.left = value;
	}

	public final void setTop(int value)
	{
		this.top = value;
	}

	public final void setWidth(int value)
	{
		this.width = value;
	}

	private int left;
	private int top;
	private int width;
}
