/*
 * Positioned shape holding a PointF array as a Lombok property; GroupShape extends it.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import lombok.Getter;
import lombok.Setter;

public class PolylineShape extends PositionedShape
{
	/**
	 * The setter keeps the caller's array reference, so changes to that array show through
	 * getPoints.
	 */
	@Getter @Setter
	private PointF[] points;

	public PolylineShape(ObjectNode parent)
	{
		super(parent);
	}
}
