/*
 * Base node for the shapes here, adding an absoluteCoordinates flag to ObjectNode.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public class PositionedShape extends ObjectNode
{
	private boolean absoluteCoordinates;

	/**
	 * Leaves absoluteCoordinates at its default false; subclasses without a parent constructor end
	 * up here.
	 */
	public PositionedShape()
	{
	}

	public PositionedShape(ObjectNode parent)
	{
		super(parent);
		// The flag is set after super(parent) returns, so any code the ObjectNode constructor runs
		// still sees false.
		setAbsoluteCoordinates(true);
	}

	public boolean getAbsoluteCoordinates()
	{
		return absoluteCoordinates;
	}

	public void setAbsoluteCoordinates(boolean value)
	{
		absoluteCoordinates = value;
	}
}
