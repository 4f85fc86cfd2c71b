/*
 * Builds an arrow-line cap at the start of the stroke. prepare computes corners from pointB and
 * pointA, takes a hit for the start of each start side, and trims the two sides of the first path
 * segment at the hit parameters. drawEnds moves to each hit point that is present, and drawBody
 * draws lines through the second, third and first corners. prepare must run first, because the
 * other two read the hits and corners it sets.
 */
package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

public class ArrowLineShape extends TriangleCapBase {
	public ArrowLineShape(float width, PathBuilder graphics, PointF ht, PointF hm, PointF tm, PointF tt) {
		super(width, graphics, ht, hm, tm, tt);
	}

	@Override
	public void prepare() {
		buildCorners(pointB, pointA);

		// firstHit belongs to the first side and secondHit to the second; a hit whose point is
		// null is skipped in drawEnds.
		firstHit = findIntersection(startSide.getFirst().getStart());
		secondHit = findIntersection(startSide.getSecond().getStart());

		trimStart(graphics.firstSegment().getFirst(), firstHit.getParameter());
		trimStart(graphics.firstSegment().getSecond(), secondHit.getParameter());
	} // prepare()

	@Override
	public void drawEnds() {
		// first side
		if (firstHit.getPoint() != null) {
			graphics.moveTo(firstHit.getPoint().getX(), firstHit.getPoint().getY());
		}
		// second side
		if (secondHit.getPoint() != null) {
			graphics.moveToReversed(secondHit.getPoint().getX(), secondHit.getPoint().getY());
		}
	} // drawEnds()

	@Override
	public void drawBody() {
		graphics.lineTo(secondCorner.getX(), secondCorner.getY());
		graphics.lineToReversed(thirdCorner.getX(), thirdCorner.getY());
		graphics.lineToReversed(firstCorner.getX(), firstCorner.getY());
	} // drawBody()

}
