/*
 * Positioned shape holding child shapes, a Rectangle2 contents box and a type string. It has no
 * parent constructor, so absoluteCoordinates starts false.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.Rectangle2;
import lombok.Getter;
import lombok.Setter;

public class GroupedShape extends PositionedShape
{
	@Getter @Setter
	private PositionedShape[] children;

	/**
	 * Starts null, so getContents throws NullPointerException until setContents has run; both
	 * accessors go through copy().
	 */
	private Rectangle2 contents;
	public Rectangle2 getContents()
	{
		return contents.copy();
	}

	public void setContents(Rectangle2 value)
	{
		contents = value.copy();
	}

	private String type;

	public String getType()
	{
		return type;
	}

	public void setType(String value)
	{
		type = value;
	}
}
