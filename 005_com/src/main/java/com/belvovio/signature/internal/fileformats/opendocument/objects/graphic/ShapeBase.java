/*
 * Adds a DrawingStyle and a RectangleF matrix to PositionedShape; every subclass inherits both,
 * together with the absoluteCoordinates flag.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DrawingStyle;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import lombok.Getter;
import lombok.Setter;

public class ShapeBase extends PositionedShape
{
	/**
	 * Lombok stores the style reference directly, whereas matrix goes through copy() on each get
	 * and set.
	 */
	@Getter @Setter
	private DrawingStyle style;
	
	/**
	 * Starts as a default RectangleF, so getMatrix works before setMatrix, while setMatrix(null)
	 * throws NullPointerException.
	 */
	private RectangleF matrix = new RectangleF();

	public RectangleF getMatrix()
	{
		return matrix.copy();
	}

	public void setMatrix(RectangleF value)
	{
		matrix = value.copy();
	}

	/**
	 * The no-arg path leaves absoluteCoordinates false; the parent constructor sets it to true.
	 */
	public ShapeBase()
	{
	}

	public ShapeBase(ObjectNode parent)
	{
		super(parent);
	}
}
