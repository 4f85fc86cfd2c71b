package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.StrokeItem;

import java.util.Iterator;

/// <summary>
/// Base class for triangular end caps in the stroke rendering pipeline.
/// Manages two triangular edge points and finds their intersections with the stroke body.
/// </summary>
public abstract class TriangleCapBase extends CapBase {
    /// <summary>Tip of the triangle (the stroke's end point).</summary>
    protected PointF center;

    /// <summary>Left edge point of the triangle.</summary>
    protected PointF leftEdge;

    /// <summary>Right edge point of the triangle.</summary>
    protected PointF rightEdge;

    /// <summary>Intersection result for the primary stroke side.</summary>
    protected Hit startHit;

    /// <summary>Intersection result for the secondary stroke side.</summary>
    protected Hit endHit;

    /// <summary>
    /// Initializes the base class for the specified triangle cap shape.
    /// </summary>
    protected TriangleCapBase(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
    }

    /// <summary>
    /// Calculates left edge, right edge, and center points for the triangular cap.
    /// </summary>
    ///
    /// <param name="p1">Start point of the stroke segment.</param>
    /// <param name="p2">End point of the stroke segment.</param>
    protected void computeEdgePoints(PointF p1, PointF p2) {
        // halfWidth is twice the pen width, and the triangle's base spans that full length, width
        // on each side of its midpoint.
        float halfWidth = 2f * width;
        // Height of an equilateral triangle whose side is halfWidth. For width 2, halfWidth is 4
        // and fullWidth is about 6.93.
        float fullWidth = (float) Math.sqrt(3) * halfWidth / 2;
        float deltaY = Math.abs(p1.getY() - p2.getY());
        float deltaX = Math.abs(p1.getX() - p2.getX());
        // p1 and p2 must differ, because len divides both ratios below.
        float len = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        float sinA = deltaY / len;
        float cosA = deltaX / len;
        float ofssetWidth = fullWidth * sinA;
        float ofssetLen = fullWidth * cosA;
        float x2 = p2.getX();
        float y2 = p2.getY();
        // The deltas are absolute, so these comparisons restore direction and move the base
        // midpoint from p2 back toward p1. On equal coordinates the matching offset is zero, so
        // the branch taken makes no difference.
        x2 = (p1.getX() < p2.getX() ? x2 - ofssetLen : x2 + ofssetLen);
        y2 = (p1.getY() < p2.getY() ? y2 - ofssetWidth : y2 + ofssetWidth);
        PointF direction = new PointF(p2.getX() - x2, p2.getY() - y2);
        // This vector is perpendicular to direction. It is vertical when direction is horizontal;
        // otherwise it is (1, -dx/dy), whose dot product with direction is zero.
        PointF perp = (direction.getY() == 0) ? new PointF(-direction.getY() / direction.getX(), 1) : new PointF(1, -direction.getX() / direction.getY());
        perp = normalize(perp, width);
        float px = Math.abs(perp.getX());
        float py = Math.abs(perp.getY());
        // Signs are picked so that (±px, ±py) stays perpendicular: opposite signs when dx and dy
        // share a sign, equal signs otherwise. Which point counts as left depends on direction, so
        // callers may swap them.
        if (direction.getX() > 0) {
            if (direction.getY() > 0) {
                leftEdge = new PointF(x2 - px, y2 + py);
                rightEdge = new PointF(x2 + px, y2 - py);
            }
            else {
                leftEdge = new PointF(x2 + px, y2 + py);
                rightEdge = new PointF(x2 - px, y2 - py);
            }
        }
        else {
            if (direction.getY() > 0) {
                leftEdge = new PointF(x2 - px, y2 - py);
                rightEdge = new PointF(x2 + px, y2 + py);
            }
            else {
                leftEdge = new PointF(x2 + px, y2 - py);
                rightEdge = new PointF(x2 - px, y2 + py);
            }
        }
        center = new PointF(p2.getX(), p2.getY());
    }

    /// <summary>
    /// Finds the intersection of the triangle edge with the stroke iterator.
    /// </summary>
    ///
    /// <param name="iter">Iterator over stroke items to test.</param>
    ///
    /// <returns>The intersection hit result.</returns>
    protected Hit findIntersection(Iterator<StrokeItem> iter) {
        // Tests only the triangle's base, not its slanted sides.
        return intersectPath(leftEdge, rightEdge, iter);
    }

}
