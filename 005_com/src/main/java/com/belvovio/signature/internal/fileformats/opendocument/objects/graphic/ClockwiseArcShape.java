/*
 * Holds four points plus arcTo and clockwise flags for a positioned shape. Each point getter and
 * setter goes through copy(), and the private fields are reachable only through these methods.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

public class ClockwiseArcShape extends PositionedShape
{
	private boolean arcTo;
	private boolean clockWise;

	/**
	 * All four points start as default PointF instances, so each getter works before its matching
	 * setter has been called.
	 */
	private PointF point1 = new PointF();
	private PointF point2 = new PointF();
	private PointF point3 = new PointF();
	private PointF point4 = new PointF();
	public void setArcTo(boolean value)
	{
		arcTo = value;
	}

	public boolean getClockWise()
	{
		return clockWise;
	}

	public void setClockWise(boolean value)
	{
		clockWise = value;
	}

	public PointF getPoint1()
	{
		return point1.copy();
	}

	public void setPoint1(PointF value)
	{
		// Each point setter calls copy() on its argument, so passing null to any of them throws
		// NullPointerException.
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

	public PointF getPoint3()
	{
		return point3.copy();
	}

	public void setPoint3(PointF value)
	{
		point3 = value.copy();
	}

	public PointF getPoint4()
	{
		return point4.copy();
	}

	public void setPoint4(PointF value)
	{
		point4 = value.copy();
	}

	/**
	 * Passing a parent goes through PositionedShape(ObjectNode), which sets absoluteCoordinates to
	 * true.
	 */
	public ClockwiseArcShape(ObjectNode parent)
	{
		super(parent);
	}
}
