package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

/// <summary>
/// Triangular end cap at the end of the path. Computes triangle vertices and draws the shape body.
/// </summary>
public class TriangleCap extends TriangleCapBase {
    /// <summary>
    /// Initializes the triangle cap and stores the graphics and coordinates.
    /// </summary>
    ///
    /// <param name="width">Pen width.</param>
    /// <param name="graphics">Path builder for cap geometry.</param>
    /// <param name="pointA">First boundary point.</param>
    /// <param name="pointB">Second boundary point.</param>
    /// <param name="pointC">Third boundary point.</param>
    /// <param name="pointD">Fourth boundary point.</param>
    public TriangleCap(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
    }

    /// <summary>
    /// Prepares the cap by computing triangle edges and intersections with the end stroke sides.
    /// </summary>
    @Override
    public void prepare() {
        // The tip sits on pointC. Swapping after computing leaves the tested base line unchanged
        // but flips the order drawBody uses.
        computeEdgePoints(pointD, pointC);
        swapPoints(leftEdge, rightEdge);
        // Searches run from the last item backward, matching trimEnd, which removes the counted
        // items from the end of the live segment.
        startHit = findIntersection(endSide.getPrimary().descendingIterator());
        endHit = findIntersection(endSide.getSecondary().descendingIterator());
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

    /// <summary>
    /// Draws the triangular cap body.
    /// </summary>
    @Override
    public void drawBody() {
        // Draws a base point, then the tip, then the other base point. prepare() must run first.
        graphics.lineTo(leftEdge.getX(), leftEdge.getY());
        graphics.lineToReversed(center.getX(), center.getY());
        graphics.lineToReversed(rightEdge.getX(), rightEdge.getY());
    }

}
