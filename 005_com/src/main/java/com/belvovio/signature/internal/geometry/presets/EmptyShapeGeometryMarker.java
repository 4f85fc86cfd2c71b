/*
 * A ShapeTemplate that declares no state of its own; copyShape and cloneT both return a fresh
 * instance.
 */
package com.belvovio.signature.internal.geometry.presets;

public final class EmptyShapeGeometryMarker extends ShapeTemplate
{
	@Override
	public ShapeTemplate copyShape()
	{
		return new EmptyShapeGeometryMarker();
	}

	@Override
	public Object cloneT()
	{
		return copyShape();
	}
}
