/*
 * Stores a segment's two ends in PointF fields owned by this instance, filled through copyTo in
 * the constructor and returned by the LineSegment getters.
 */
package com.belvovio.signature.internal.core.common.drawing.shapesegments;

import com.belvovio.signature.internal.drawing.LineSegment;
import com.belvovio.signature.internal.drawing.PointF;

public class SegmentBase extends LineSegment
{
	private final PointF startPoint = new PointF();
	private final PointF endPoint = new PointF();

	public SegmentBase(PointF start, PointF end)
	{
		start.copyTo(this.startPoint);
		end.copyTo(this.endPoint);
	}

	@Override
	public PointF getStartPoint()
	{
		// Returns the field itself, so changes made through the returned point alter this segment.
		return this.startPoint;
	}

	@Override
	public PointF getEndPoint()
	{
		return this.endPoint;
	}
}
