/*
 * Positioned shape for an image that can carry a link string, DIB bitmap data, or both, plus a
 * transform rectangle.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import lombok.Getter;
import lombok.Setter;

public class ImageShape extends PositionedShape
{
	private RectangleF transform = new RectangleF();

	/**
	 * imageLink and image are independent Lombok properties; neither setter checks or clears the
	 * other.
	 */
	@Getter @Setter
	private String imageLink;

	@Getter @Setter
	private DibBitmapData image;

	/**
	 * Going through PositionedShape(ObjectNode) sets absoluteCoordinates to true.
	 */
	public ImageShape(ObjectNode parent)
	{
		super(parent);
	}
}
