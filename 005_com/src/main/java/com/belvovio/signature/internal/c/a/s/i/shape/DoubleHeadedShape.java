/*
 * Builds a rectangular cap at the start of the stroke. prepare computes corners from pointB and
 * pointA with the inherited buildCorners, takes a hit for the start of each start side, and trims
 * the first segment's two sides at those parameters. drawEnds moves to each hit point that is
 * present, and drawBody traces the third, fourth, second and first corners. prepare must run
 * first, because the other two read the hits and corners it sets.
 */
package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

public class DoubleHeadedShape extends RectCapBase {

	public DoubleHeadedShape(float width, PathBuilder graphics, PointF ht, PointF hm, PointF tm, PointF tt) {
		super(width, graphics, ht, hm, tm, tt);
	}

	@Override
	public void prepare() {
		buildCorners(pointB, pointA);

		// secondHit goes with the first side and thirdHit with the second, both here and in
		// drawEnds.
		secondHit = findIntersection(startSide.getFirst().getStart());
		thirdHit = findIntersection(startSide.getSecond().getStart());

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
		graphics.lineTo(thirdCorner.getX(), thirdCorner.getY());
		graphics.lineToReversed(fourthCorner.getX(), fourthCorner.getY());
		graphics.lineToReversed(secondCorner.getX(), secondCorner.getY());
		graphics.lineToReversed(firstCorner.getX(), firstCorner.getY());
	}

}
