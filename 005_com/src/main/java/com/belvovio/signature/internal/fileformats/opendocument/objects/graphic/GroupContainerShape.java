/*
 * Positioned shape holding an array of child positioned shapes, a name and a transform rectangle.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import lombok.Getter;
import lombok.Setter;

public class GroupContainerShape extends PositionedShape
{
	private RectangleF transform = new RectangleF();

	/**
	 * Lombok's setter keeps the caller's array reference, so later changes to that array show
	 * through getChildren.
	 */
	@Getter @Setter
	private PositionedShape[] children;

	@Setter
	private String name;

	/**
	 * Going through PositionedShape(ObjectNode) sets absoluteCoordinates to true.
	 */
	public GroupContainerShape(ObjectNode parent)
	{
		super(parent);
	}
}
