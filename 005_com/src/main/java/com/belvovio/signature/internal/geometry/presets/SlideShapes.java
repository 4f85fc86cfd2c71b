package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

/**
 * Owns a ShapeList created at construction and rejects null shapes before passing them on to it.
 */
public final class SlideShapes
{
	private final ShapeList shapeList;

	public SlideShapes()
	{
		shapeList = new ShapeList();
	}

	void addShape(ShapeAttachment shape)
	{
		if (shape == null)
			throw new ArgumentNullException2("shape");
		shapeList.addShape(shape);
	}
}
