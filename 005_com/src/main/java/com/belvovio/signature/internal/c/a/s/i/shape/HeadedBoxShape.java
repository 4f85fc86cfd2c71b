/*
 * Builds a rectangular cap at the end of the stroke. prepare computes corners from pointD and
 * pointC, swaps them pairwise, takes a hit for the end of each end side, and trims the last
 * segment's two sides there. drawEnds continues each side to its hit point with a line rather than
 * a move, and drawBody traces the first, second, fourth and third corners. prepare must run first,
 * because the other two read what it sets.
 */
package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

public class HeadedBoxShape extends RectCapBase {

	public HeadedBoxShape(float width, PathBuilder graphics, PointF ht, PointF hm, PointF tm, PointF tt) {
		super(width, graphics, ht, hm, tm, tt);
	}

	@Override
	public void prepare() {
		buildCorners(pointD, pointC);

		// The swaps happen before drawing, so drawBody traces the swapped positions.
		swapPoints(firstCorner, thirdCorner);
		swapPoints(secondCorner, fourthCorner);

		secondHit = findIntersection(endSide.getFirst().getEnd());
		thirdHit = findIntersection(endSide.getSecond().getEnd());

		trimEnd(graphics.lastSegment().getFirst(), secondHit.getParameter());
		trimEnd(graphics.lastSegment().getSecond(), thirdHit.getParameter());
	}

	@Override
	public void drawEnds() {
		// first side
		if (secondHit.getPoint() != null) {
			graphics.lineToReversed(secondHit.getPoint().getX(), secondHit.getPoint().getY());
		}
		// second side
		if (thirdHit.getPoint() != null) {
			graphics.lineToSecondary(thirdHit.getPoint().getX(), thirdHit.getPoint().getY());
		}
	} // drawEnds()

	@Override
	public void drawBody() {
		graphics.lineTo(firstCorner.getX(), firstCorner.getY());
		graphics.lineToReversed(secondCorner.getX(), secondCorner.getY());
		graphics.lineToReversed(fourthCorner.getX(), fourthCorner.getY());
		graphics.lineToReversed(thirdCorner.getX(), thirdCorner.getY());
	}

}
