/*
 * PolylineShape that adds nothing and inherits its points array; its parent constructor sets
 * absoluteCoordinates to true.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public class GroupShape extends PolylineShape
{
	public GroupShape(ObjectNode parent)
	{
		super(parent);
	}
}
