/*
 * Adds one origin point to a positioned shape, passed through copy() on both read and write.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public class PivotShape extends PositionedShape
{
	/**
	 * Starts as a default PointF, so getOrigin works before setOrigin, while setOrigin(null)
	 * throws NullPointerException.
	 */
	private PointF origin = new PointF();

	public PointF getOrigin()
	{
		return origin.copy();
	}

	public void setOrigin(PointF value)
	{
		origin = value.copy();
	}

	public PivotShape(ObjectNode parent)
	{
		super(parent);
	}
}
