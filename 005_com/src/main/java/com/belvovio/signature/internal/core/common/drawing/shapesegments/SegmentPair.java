/*
 * Extends SegmentBase with two inner points: the base points pass through copy() to the super
 * constructor, and the inner ones go into this class's own fields for getStartPoint2 and
 * getEndPoint2.
 */
package com.belvovio.signature.internal.core.common.drawing.shapesegments;

import com.belvovio.signature.internal.drawing.PointF;

final public class SegmentPair extends SegmentBase
{
	/**
	 * These are not the base fields, so getStartPoint still returns the start base point.
	 */
	private final PointF startPoint = new PointF();
	private final PointF endPoint = new PointF();

	public SegmentPair(PointF startBase,PointF startPoint,PointF endPoint, PointF endBase)
	{
		super(startBase.copy(),endBase.copy());
		startPoint.copyTo(this.startPoint);
		endPoint.copyTo(this.endPoint);
	}

	public PointF getStartPoint2()
	{
		return this.startPoint;
	}

	public PointF getEndPoint2()
	{
		return this.endPoint;
	}
}
