/*
 * Records a flip origin point and separate vertical and horizontal flags for a positioned shape.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public class FlipShape extends PositionedShape
{
	/**
	 * Starts as a default PointF, so getOrigin works before setOrigin; both accessors go through
	 * copy().
	 */
	private PointF origin = new PointF();

	private boolean vertical;

	private boolean horizontal;

	public PointF getOrigin()
	{
		return origin.copy();
	}

	public void setOrigin(PointF value)
	{
		// copy() is called on the argument, so passing null throws NullPointerException.
		origin = value.copy();
	}

	public boolean getVertical()
	{
		return vertical;
	}

	public void setVertical(boolean value)
	{
		vertical = value;
	}

	public boolean getHorizontal()
	{
		return horizontal;
	}

	public void setHorizontal(boolean value)
	{
		horizontal = value;
	}

	/**
	 * Going through PositionedShape(ObjectNode) sets absoluteCoordinates to true.
	 */
	public FlipShape(ObjectNode parent)
	{
		super(parent);
	}
}
