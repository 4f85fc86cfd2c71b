/*
 * Builds a rectangular line end that straddles one endpoint of a line and emits it as path
 * commands on the shared style. computeShape picks an endpoint pair by the flipped flag and hands
 * it to computeCorners, which fills the four corner fields. drawBody reads those fields, so
 * computeShape must run first or the corners are still null. The corners span size along the line,
 * centred on the pair's second point.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.engine.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

/**
 * Double line shape.
 */
public class DoubleLineShape extends LineEnd
{
	/**
	 * true is flipped endings
	 */
	private boolean flipped;

	/**
	 * 2nd points quadrilateral
	 */
	protected FloatPoint pointA2, pointB2, pointC2, pointD2;

	public DoubleLineShape(boolean flipped, float lineSize, PathStyle style,
		FloatPoint beginStartPoint, FloatPoint endStartPoint,
		FloatPoint beginEndPoint, FloatPoint endEndPoint)
	{
		super(lineSize, style, beginStartPoint, endStartPoint,
			beginEndPoint, endEndPoint);
		this.flipped = flipped;
	}

	@Override
	public void computeShape()
	{
		// Flipped passes pointA as the second point of the pair; otherwise pointC is used and the
		// swapPoints calls run once the corners exist.
		if (this.flipped)
		{
			this.computeCorners(this.pointB, this.pointA); //line A
		}
		else
		{
			this.computeCorners(this.pointD, this.pointC); //line B
			this.swapPoints(this.pointA2, this.pointC2); //reverse the corner order
			this.swapPoints(this.pointB2, this.pointD2);
		}
	}

	@Override
	public void applyEndpoints() {}

	@Override
	public void drawBody()
	{
		// Both branches draw the same three segments, A2–B2, B2–D2 and D2–C2, in opposite
		// directions, leaving the A2–C2 side open.
		if (this.flipped)
		{
			this.style.moveTo(this.pointC2.getX(), this.pointC2.getY());
			this.style.lineTo(this.pointD2.getX(), this.pointD2.getY());
			this.style.lineTo(this.pointB2.getX(), this.pointB2.getY());
			this.style.lineTo(this.pointA2.getX(), this.pointA2.getY());
		}
		else
		{
			this.style.moveTo(this.pointA2.getX(), this.pointA2.getY());
			this.style.lineTo(this.pointB2.getX(), this.pointB2.getY());
			this.style.lineTo(this.pointD2.getX(), this.pointD2.getY());
			this.style.lineTo(this.pointC2.getX(), this.pointC2.getY());
		}
	}

	/**
	 * Computes rectangle corners.
	 *
	 * @param mainPoint  the main point.
	 * @param secondPoint the second point.
	 */
	protected void computeCorners(FloatPoint mainPoint, FloatPoint secondPoint)
	{
		// Trace: main (0,0), second (10,0), size 4 gives halfSize 2, w 10, l 0, hyp 10, sin 0, cos
		// 1, so deltaLineX 2 and deltaLineY 0. Coincident points make hyp 0 and every corner NaN.
		float halfSize = this.size / 2f;
		float l = Math.abs(mainPoint.getY() - secondPoint.getY());
		float w = Math.abs(mainPoint.getX() - secondPoint.getX());

		float hyp = (float)Math.sqrt((w * w + l * l));
		float sin = l / hyp;
		float cos = w / hyp;

		float deltaLineY = halfSize * sin;
		float deltaLineX = halfSize * cos;

		// Point A lies halfSize from the base toward the main point and point B halfSize beyond
		// it; in the trace A is (8,0) and B is (12,0).
		float basePointX = secondPoint.getX();
		float basePointY = secondPoint.getY();

		//1st  line
		float actualPointAX = mainPoint.getX() < secondPoint.getX()
			? basePointX - deltaLineX : basePointX + deltaLineX;
		float actualPointAY = mainPoint.getY() < secondPoint.getY()
			? basePointY - deltaLineY : basePointY + deltaLineY;

		//2nd line
		float actualPointBX = mainPoint.getX() < secondPoint.getX()
			? basePointX + deltaLineX : basePointX - deltaLineX;
		float actualPointBY = mainPoint.getY() < secondPoint.getY()
			? basePointY + deltaLineY : basePointY - deltaLineY;

		//calculate normal line equation
		FloatPoint psedoVect = new FloatPoint(
			basePointX - actualPointAX, basePointY - actualPointAY);
		// A non-horizontal psedoVect (x, y) gets (1, -x/y), whose dot product with it is zero; a
		// horizontal one gets (0, 1), as the trace's (2,0) does.
		FloatPoint vect = psedoVect.getY() == 0
			? new FloatPoint(-psedoVect.getY() / psedoVect.getX(), 1)
			: new FloatPoint(1, -psedoVect.getX() / psedoVect.getY());
		FloatPoint normalVect = this.normalize(vect, halfSize);
		float n1 = Math.abs(normalVect.getX());
		float n2 = Math.abs(normalVect.getY());

		// offset the corners along the normal, by the direction of the line
		if (psedoVect.getX() > 0)
		{
			// The quadrant of psedoVect sets the signs, so A2 and B2 land on one side of the line
			// and C2 and D2 on the other.
			if (psedoVect.getY() > 0)
			{
				this.pointA2 = new FloatPoint(actualPointAX - n1, actualPointAY +  n2);
				this.pointB2 = new FloatPoint(actualPointBX - n1, actualPointBY + n2);
				this.pointC2 = new FloatPoint(actualPointAX + n1, actualPointAY -  n2);
				this.pointD2 = new FloatPoint(actualPointBX + n1, actualPointBY - n2);
			}
			else
			{
				// Zero components also land here; the trace gives A2 (8,n2), B2 (12,n2), C2
				// (8,-n2), D2 (12,-n2).
				this.pointA2 = new FloatPoint(actualPointAX + n1, actualPointAY + n2);
				this.pointB2 = new FloatPoint(actualPointBX + n1, actualPointBY + n2);
				this.pointC2 = new FloatPoint(actualPointAX - n1, actualPointAY - n2);
				this.pointD2 = new FloatPoint(actualPointBX - n1, actualPointBY - n2);
			}
		}
		else
		{
			if (psedoVect.getY() > 0)
			{
				this.pointA2 = new FloatPoint(actualPointAX - n1, actualPointAY - n2);
				this.pointB2 = new FloatPoint(actualPointBX - n1, actualPointBY - n2);
				this.pointC2 = new FloatPoint(actualPointAX + n1, actualPointAY + n2);
				this.pointD2 = new FloatPoint(actualPointBX + n1, actualPointBY + n2);
			}
			else
			{
				this.pointA2 = new FloatPoint(actualPointAX + n1, actualPointAY - n2);
				this.pointB2 = new FloatPoint(actualPointBX + n1, actualPointBY - n2);
				this.pointC2 = new FloatPoint(actualPointAX - n1, actualPointAY + n2);
				this.pointD2 = new FloatPoint(actualPointBX - n1, actualPointBY + n2);
			}
		}
	}
}
