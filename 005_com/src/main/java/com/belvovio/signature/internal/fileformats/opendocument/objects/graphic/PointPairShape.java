/*
 * Holds two points on a ShapeBase and passes each through copy() on read and write.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;

public class PointPairShape extends ShapeBase
{
	/**
	 * Both points start null, so each getter throws NullPointerException until its setter has run.
	 */
	private PointF point1;
	private PointF point2;
	public PointF getPoint1()
	{
		return point1.copy();
	}
	
	public void setPoint1(PointF value)
	{
		point1 = value.copy();
	}

	public PointF getPoint2()
	{
		return point2.copy();
	}
	
	public void setPoint2(PointF value)
	{
		point2 = value.copy();
	}
}
