package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;

/**
 * Collects attached shapes and only accepts additions; null checks are left to callers such as
 * SlideShapes.
 */
final class ShapeList
{
	private final GenericList<ShapeAttachment> shapes = new GenericList<ShapeAttachment>();

	void addShape(ShapeAttachment shape)
	{
		shapes.addItem(shape);
	}
}
