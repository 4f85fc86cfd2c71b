package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

/// <summary>
/// Round cap at the end of the path.
/// </summary>
public class HalfRoundCap extends RoundCapBase {
    /// <summary>
    /// Initializes the round cap and stores the graphics and coordinates.
    /// </summary>
    ///
    /// <param name="width">Pen width.</param>
    /// <param name="graphics">Path builder for cap geometry.</param>
    /// <param name="pointA">First boundary point.</param>
    /// <param name="pointB">Second boundary point.</param>
    /// <param name="pointC">Third boundary point.</param>
    /// <param name="pointD">Fourth boundary point.</param>
    public HalfRoundCap(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
    }

    /// <summary>
    /// Prepares the cap by computing corners and intersections with the end stroke sides.
    /// </summary>
    @Override
    public void prepare() {
        // The circle sits on pointC, and center must be set before the searches. The searches read
        // the copied end side from its first item, while trimming removes items from the end of
        // the live last segment.
        setCorners(pointD, pointC);
        startHit = findIntersection(endSide.getPrimary().iterator());
        endHit = findIntersection(endSide.getSecondary().iterator());
        trimEnd(graphics.lastSegment().getPrimary(), startHit.getCount());
        trimEnd(graphics.lastSegment().getSecondary(), endHit.getCount());
    }

    /// <summary>
    /// Draws the cap end lines at the intersection points.
    /// </summary>
    @Override
    public void drawEnds() {
        // A side with no hit gets no connecting line.
        if (startHit.getPoint() != null) {
            graphics.lineToReversed(startHit.getPoint().getX(), startHit.getPoint().getY());
        }
        if (endHit.getPoint() != null) {
            graphics.lineToSecondary(endHit.getPoint().getX(), endHit.getPoint().getY());
        }
    }

}
