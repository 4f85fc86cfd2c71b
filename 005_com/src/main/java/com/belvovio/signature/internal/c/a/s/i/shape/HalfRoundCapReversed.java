package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

/// <summary>
/// Round cap at the start of the path.
/// </summary>
public class HalfRoundCapReversed extends RoundCapBase {
    /// <summary>
    /// Initializes the reversed round cap with path and coordinate data.
    /// </summary>
    ///
    /// <param name="width">Pen stroke width.</param>
    /// <param name="graphics">Path tools for drawing the cap geometry.</param>
    /// <param name="pointA">First boundary point.</param>
    /// <param name="pointB">Second boundary point.</param>
    /// <param name="pointC">Third boundary point.</param>
    /// <param name="pointD">Fourth boundary point.</param>
    public HalfRoundCapReversed(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
    }

    /// <summary>
    /// Prepares the reversed cap by computing corners and intersections with the start stroke sides.
    /// </summary>
    @Override
    public void prepare() {
        // The circle sits on pointA. The searches read the copied start side from its first item,
        // and trimStart removes the counted items from the front of the live first segment, so
        // search and trim run in the same direction.
        setCorners(pointB, pointA);
        startHit = findIntersection(startSide.getPrimary().iterator());
        endHit = findIntersection(startSide.getSecondary().iterator());
        trimStart(graphics.firstSegment().getPrimary(), startHit.getCount());
        trimStart(graphics.firstSegment().getSecondary(), endHit.getCount());
    }

    /// <summary>
    /// Moves to the intersection points of the cap with the stroke sides.
    /// </summary>
    @Override
    public void drawEnds() {
        // Uses moveTo and moveToReversed where the end cap uses line calls. A side with no hit
        // gets no move.
        if (startHit.getPoint() != null) {
            graphics.moveTo(startHit.getPoint().getX(), startHit.getPoint().getY());
        }
        if (endHit.getPoint() != null) {
            graphics.moveToReversed(endHit.getPoint().getX(), endHit.getPoint().getY());
        }
    }

}
