/*
 * Holds an arc's start and end angles and an integer kind as plain Lombok properties on a
 * ShapeBase.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import lombok.Getter;
import lombok.Setter;

public class ArcShape extends ShapeBase
{
	@Getter @Setter
	private float startAngle;

	@Getter @Setter
	private float endAngle;

	@Getter @Setter
	private int kind;

	public ArcShape()
	{
	}

	/**
	 * Only this constructor reaches PositionedShape(ObjectNode), which sets absoluteCoordinates to
	 * true; the no-arg constructor leaves it false.
	 */
	public ArcShape(ObjectNode parent)
	{
		super(parent);
	}
}
