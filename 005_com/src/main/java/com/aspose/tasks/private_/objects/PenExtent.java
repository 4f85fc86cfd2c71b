/*
 * Holds a pen's width and height as floats plus integer flags; flags can only be set, and no value
 * is range-checked.
 */
package com.aspose.tasks.private_.objects;

public final class PenExtent extends DataStructure
{
	private float width;
	private float height;
	private int flags;

	public final float getWidth()
	{
		return this.width;
	}

	public final void setWidth(float value)
	{
		this.width = value;
	}

	public final float getHeight()
	{
		return this.height;
	}

	public final void setHeight(float value)
	{
		this.height = value;
	}

	public final void setFlags(int value)
	{
		this.flags = value;
	}
}
