/*
 * Copies the direction between an AlignmentElement and a RippleShape, in either direction.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlignmentElement;

class DirectionMapper
{
	public static void applyDirection(RippleShape shape, AlignmentElement alignment)
	{
		if (alignment == null)
		{
			return;
		}

		shape.setDirection(alignment.getDirection());
	}

	/**
	 * The alignment must be non-null here; only applyDirection skips a null one.
	 */
	public static void extractDirection(RippleShape shape, AlignmentElement alignment)
	{
		alignment.setDirection(shape.getDirection());
	}
}
