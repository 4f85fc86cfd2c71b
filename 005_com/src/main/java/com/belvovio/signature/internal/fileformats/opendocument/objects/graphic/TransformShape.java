/*
 * Positioned shape with a transform rectangle that is copied on set; it starts null and has no
 * getter here.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.RectangleF;

public class TransformShape extends PositionedShape
{
	private RectangleF transform;

	public void setTransform(RectangleF value)
	{
		transform = value.copy();
	}
}
