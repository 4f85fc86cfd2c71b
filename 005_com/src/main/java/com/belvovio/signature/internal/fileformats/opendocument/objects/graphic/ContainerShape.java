/*
 * Positioned shape with no state of its own; its single constructor takes a parent and, through
 * PositionedShape, sets absoluteCoordinates to true.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public class ContainerShape extends PositionedShape
{
	public ContainerShape(ObjectNode parent)
	{
		super(parent);
	}
}
