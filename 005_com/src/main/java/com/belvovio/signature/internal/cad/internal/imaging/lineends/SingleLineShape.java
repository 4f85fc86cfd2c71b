/*
 * Builds an arrowhead-shaped line end at one endpoint of a line and emits it as path commands on
 * the shared style. computeShape chooses an endpoint pair by the flipped flag and lets
 * computeCorners fill the tip and the two wing points. drawBody reads those fields, so
 * computeShape must run first. The tip lies half the size beyond the second point, away from the
 * main point, and the wings sit on either side of the line at the second point.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.engine.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

/**
 * Single line.
 */
public class SingleLineShape extends LineEnd
{
	/**
	 * true is flipped endings
	 */
	private boolean flipped;

	/**
	 * 3rd points of the line end
	 */
	private FloatPoint pointB3, pointC3, pointD3;

	protected SingleLineShape(boolean flipped, float arrowSize, PathStyle style,
		FloatPoint beginStartPoint, FloatPoint endStartPoint,
		FloatPoint beginEndPoint, FloatPoint endEndPoint)
	{
		super(arrowSize, style, beginStartPoint,
			endStartPoint, beginEndPoint, endEndPoint);
		this.flipped = flipped;
	}

	@Override
	public void computeShape()
	{
		// Flipped passes pointA as the second point; otherwise pointC is used and swapPoints runs
		// on the wings afterwards.
		if (this.flipped)
		{
			this.computeCorners(this.pointB, this.pointA); //line A
		}
		else
		{
			this.computeCorners(this.pointD, this.pointC); //line B
			this.swapPoints(this.pointC3, this.pointD3); //reverse the end point order
		}
	}

	@Override
	public void applyEndpoints() {}

	@Override
	public void drawBody()
	{
		// Both branches draw the V C3–B3–D3, only in opposite order; the trace gives (10,n2) to
		// (12,0) to (10,-n2).
		if (this.flipped)
		{
			this.style.moveTo(this.pointD3.getX(), this.pointD3.getY());
			this.style.lineTo(this.pointB3.getX(), this.pointB3.getY());
			this.style.lineTo(this.pointC3.getX(), this.pointC3.getY());
		}
		else
		{
			this.style.moveTo(this.pointC3.getX(), this.pointC3.getY());
			this.style.lineTo(this.pointB3.getX(), this.pointB3.getY());
			this.style.lineTo(this.pointD3.getX(), this.pointD3.getY());
		}
	}

	/**
	 * Computes the points of the line end.
	 */
	private void computeCorners(FloatPoint mainPoint, FloatPoint secondPoint)
	{
		// Trace: main (0,0), second (10,0), size 4 gives sizeOffset 2, deltaLineX 2, deltaLineY 0.
		// Coincident points make hyp 0 and every result NaN.
		float sizeOffset = this.size / 2f; // start offset
		float l = Math.abs(mainPoint.getY() - secondPoint.getY());
		float w = Math.abs(mainPoint.getX() - secondPoint.getX());
		float hyp = (float)Math.sqrt((w * w + l * l));
		float sin = l / hyp;
		float cos = w / hyp;
		float deltaLineY = sizeOffset * sin;
		float deltaLineX = sizeOffset * cos;

		// A steps away from the main point and B steps back by the same delta, so B lands on the
		// second point up to rounding; in the trace A is (12,0) and B (10,0).
		float actualPointAX = mainPoint.getX() < secondPoint.getX() //mid point
			? secondPoint.getX() + deltaLineX : secondPoint.getX() - deltaLineX;
		float actualPointAY = mainPoint.getY() < secondPoint.getY()
			? secondPoint.getY() + deltaLineY : secondPoint.getY() - deltaLineY;
		float actualPointBX = mainPoint.getX() < secondPoint.getX()
			? actualPointAX - deltaLineX : actualPointAX + deltaLineX;
		float actualPointBY = mainPoint.getY() < secondPoint.getY()
			? actualPointAY - deltaLineY : actualPointAY + deltaLineY;

		//calculate normal line equation
		FloatPoint psedoVect = new FloatPoint(
			actualPointAX - actualPointBX, actualPointAY - actualPointBY);
		// Perpendicular to psedoVect, which runs from B to A: (1, -x/y) for a non-horizontal
		// vector, (0, 1) for a horizontal one.
		FloatPoint vect = psedoVect.getY() == 0
			? new FloatPoint(-psedoVect.getY() / psedoVect.getX(), 1)
			: new FloatPoint(1, -psedoVect.getX() / psedoVect.getY());
		FloatPoint normalVect =this.normalize(vect, this.size / 2f);
		float n1 = Math.abs(normalVect.getX());
		float n2 = Math.abs(normalVect.getY());

		// offset the end points along the normal, by the direction of the line
		if (psedoVect.getX() > 0)
		{
			// The quadrant signs put C3 and D3 on opposite sides of the line through B; the
			// trace's (2,0) falls to the else branch, giving C3 (10,n2) and D3 (10,-n2).
			if (psedoVect.getY() > 0)
			{
				this.pointC3 = new FloatPoint(actualPointBX - n1, actualPointBY + n2);
				this.pointD3 = new FloatPoint(actualPointBX + n1, actualPointBY - n2);
			}
			else
			{
				this.pointC3 = new FloatPoint(actualPointBX + n1, actualPointBY + n2);
				this.pointD3 = new FloatPoint(actualPointBX - n1, actualPointBY - n2);
			}
		}
		else
		{
			if (psedoVect.getY() > 0)
			{
				this.pointC3 = new FloatPoint(actualPointBX - n1, actualPointBY - n2);
				this.pointD3 = new FloatPoint(actualPointBX + n1, actualPointBY + n2);
			}
			else
			{
				this.pointC3 = new FloatPoint(actualPointBX + n1, actualPointBY - n2);
				this.pointD3 = new FloatPoint(actualPointBX - n1, actualPointBY + n2);
			}
		}

		// The tip is point A, which drawBody passes through between the two wings.
		this.pointB3 = new FloatPoint(actualPointAX, actualPointAY);
	}
}
