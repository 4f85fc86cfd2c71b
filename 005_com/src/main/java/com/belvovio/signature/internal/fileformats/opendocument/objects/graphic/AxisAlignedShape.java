/*
 * Stores an anchor point and an X-axis flag for a positioned shape, and passes the point through
 * copy() on both read and write.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public class AxisAlignedShape extends PositionedShape
{
	/**
	 * Starts as a default PointF, so getAnchor works before setAnchor is ever called.
	 */
	private PointF anchor = new PointF();
	private boolean axisX;
	public PointF getAnchor()
	{
		return anchor.copy();
	}

	public void setAnchor(PointF value)
	{
		// copy() is called on the argument, so passing null throws NullPointerException.
		anchor = value.copy();
	}

	public boolean getAxisX()
	{
		return axisX;
	}

	public void setAxisX(boolean value)
	{
		axisX = value;
	}
	public AxisAlignedShape(ObjectNode parent)
	{
		super(parent);
	}
}
