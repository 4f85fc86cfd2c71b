/*
 * A text-warp shape of type 0 that contributes no path entries; its text geometry is an
 * AdjustableGeometryPath sized from the context, and createCopy and cloneT return a fresh instance
 * without copying adjustments.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.collections.Generic.GenericList;

public class EmptyPathShapeGeometry extends TextWarpShape
{
	@Override
	public int getShapeType()
	{
		return 0;
	}

	@Override
	public TextWarpShape createCopy()
	{
		return new EmptyPathShapeGeometry();
	}

	@Override
	PathEntry[] buildShape(GenericList<TextWarpShape.Segment> segments)
	{
		return new PathEntry[0];
	}

	@Override
	public AdjustableGeometryPath getTextGeometry()
	{
		return new AdjustableGeometryPath(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);
	}

	@Override
	public Object cloneT()
	{
		return createCopy();
	}
}
