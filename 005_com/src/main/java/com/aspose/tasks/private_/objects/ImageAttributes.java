/*
 * Adds a left and top position and a Flag value to BrushData; only the Flag can be read back, and
 * nothing is validated.
 */
package com.aspose.tasks.private_.objects;

public class ImageAttributes extends BrushData
{
	private int left;
	private int top;
	private Flag data;

	public final void setLeft(int value)
	{
		this.left = value;
	}

	public final void setTop(int value)
	{
		this.top = value;
	}

	public final Flag getData()
	{
		return this.data;
	}

	public final void setData(Flag value)
	{
		this.data = value;
	}
}
