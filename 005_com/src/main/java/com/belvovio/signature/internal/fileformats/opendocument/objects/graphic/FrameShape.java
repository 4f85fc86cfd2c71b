package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

/**
 * The parent constructor sets absoluteCoordinates true.
 */
public class FrameShape extends PositionedShape
{
	public FrameShape(ObjectNode parent)
	{
		super(parent);
	}
}
