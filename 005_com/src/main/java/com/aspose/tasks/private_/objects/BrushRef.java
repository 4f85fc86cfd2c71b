/*
 * Pairs a brush's data with an integer id; both are set independently and never checked against
 * each other.
 */
package com.aspose.tasks.private_.objects;

public final class BrushRef extends ObjectBase
{
	private BrushData brush;
	private int brushId;

	public final BrushData getBrush()
	{
		return this.brush;
	}

	public final void setBrush(BrushData value)
	{
		this.brush = value;
	}

	public final int getBrushId()
	{
		return this.brushId;
	}

	public final void setBrushId(int value)
	{
		this.brushId = value;
	}
}
