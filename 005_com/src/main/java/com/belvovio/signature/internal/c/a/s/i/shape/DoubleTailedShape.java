/*
 * Builds a cap at the start of the stroke from corners computed from pointB and pointA. Each hit
 * is found from a corner together with the start of a start side: the third corner for the first
 * side and the fourth for the second. The first segment's sides are trimmed at those parameters.
 * drawEnds moves to each hit that is present, and drawBody traces the fourth, first, third and
 * second corners, so prepare must be called before both.
 */
package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

public class DoubleTailedShape extends ArrowCapBase {
	public DoubleTailedShape(float width, PathBuilder graphics, PointF ht, PointF hm, PointF tm, PointF tt) {
		super(width, graphics, ht, hm, tm, tt);
	}

	@Override
	public void prepare() {
		buildCorners(pointB, pointA);

		secondHit = findIntersection(thirdCorner, startSide.getFirst().getStart());
		thirdHit = findIntersection(fourthCorner, startSide.getSecond().getStart());

		trimStart(graphics.firstSegment().getFirst(), secondHit.getParameter());
		trimStart(graphics.firstSegment().getSecond(), thirdHit.getParameter());
	} // prepare()

	@Override
	public void drawEnds() {
		// first side
		if (secondHit.getPoint() != null) {
			graphics.moveTo(secondHit.getPoint().getX(), secondHit.getPoint().getY());
		}
		// second side
		if (thirdHit.getPoint() != null) {
			graphics.moveToReversed(thirdHit.getPoint().getX(), thirdHit.getPoint().getY());
		}
	} // drawEnds()

	@Override
	public void drawBody() {
		graphics.lineTo(fourthCorner.getX(), fourthCorner.getY());
		graphics.lineToReversed(firstCorner.getX(), firstCorner.getY());
		graphics.lineToReversed(thirdCorner.getX(), thirdCorner.getY());
		graphics.lineToReversed(secondCorner.getX(), secondCorner.getY());
	} // drawBody()

}
