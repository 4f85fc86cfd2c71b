package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.StrokeItem;

import java.util.Iterator;

/// <summary>
/// Base class for end caps built from four points around the end point, with intersection computation.
/// </summary>
public abstract class ArrowCapBase extends CapBase {
    /// <summary>Point beyond the end point along the stroke direction.</summary>
    protected PointF center;

    /// <summary>Point before the end point along the stroke direction.</summary>
    protected PointF innerLeft;

    /// <summary>First side point beside the end point.</summary>
    protected PointF outerLeft;

    /// <summary>Second side point beside the end point.</summary>
    protected PointF outerRight;

    /// <summary>Intersection result for the first stroke side.</summary>
    protected Hit startHit;

    /// <summary>Intersection result for the second stroke side.</summary>
    protected Hit endHit;

    /// <summary>
    /// Initializes the base class for the specified cap shape.
    /// </summary>
    protected ArrowCapBase(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
    }

    /// <summary>
    /// Calculates the four points of the cap around the end point.
    /// </summary>
    ///
    /// <param name="p1">Start point of the stroke segment.</param>
    /// <param name="p2">End point of the stroke segment.</param>
    protected void computeEdgePoints(PointF p1, PointF p2) {
        // Pens of width 1 or less are scaled by sqrt(4.5), about 2.12; wider pens use factor 1.
        // Width 1 gives offsets of about 2.12, and width 3 gives 3.
        float factor = (width <= 1) ? (float) Math.sqrt(4.5) : 1;
        float halfWidth = width * factor;
        float fullWidth = halfWidth;
        float deltaY = Math.abs(p1.getY() - p2.getY());
        float deltaX = Math.abs(p1.getX() - p2.getX());
        // p1 and p2 must differ, because len divides both ratios below.
        float len = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        float sinA = deltaY / len;
        float cosA = deltaX / len;
        float ofssetWidth = fullWidth * sinA;
        float ofssetLen = fullWidth * cosA;
        float x1 = p1.getX();
        float y1 = p1.getY();
        float x2 = p2.getX();
        float y2 = p2.getY();
        float innerX1 = x2;
        float innerY1 = y2;
        // innerLeft is p2 pulled back toward p1 by halfWidth, and center is p2 pushed forward by
        // the same amount. The side points lie at that same distance across, so the four points
        // form a diamond around p2.
        innerX1 = (x1 < p2.getX() ? innerX1 - ofssetLen : innerX1 + ofssetLen);
        innerY1 = (y1 < p2.getY() ? innerY1 - ofssetWidth : innerY1 + ofssetWidth);
        x2 = (x1 < p2.getX() ? x2 + ofssetLen : x2 - ofssetLen);
        y2 = (y1 < p2.getY() ? y2 + ofssetWidth : y2 - ofssetWidth);
        // Direction runs from innerLeft to p2, along the stroke toward its end.
        PointF direction = new PointF(p2.getX() - innerX1, p2.getY() - innerY1);
        PointF perp = (direction.getY() == 0) ? new PointF(-direction.getY() / direction.getX(), 1) : new PointF(1, -direction.getX() / direction.getY());
        perp = normalize(perp, width * factor);
        float px = Math.abs(perp.getX());
        float py = Math.abs(perp.getY());
        // Same sign rule as the other caps: the perpendicular's components take opposite signs
        // when dx and dy share a sign. The side points are offset from p2 itself, not from a
        // shifted base.
        if (direction.getX() > 0) {
            if (direction.getY() > 0) {
                outerLeft = new PointF(p2.getX() - px, p2.getY() + py);
                outerRight = new PointF(p2.getX() + px, p2.getY() - py);
            }
            else {
                outerLeft = new PointF(p2.getX() + px, p2.getY() + py);
                outerRight = new PointF(p2.getX() - px, p2.getY() - py);
            }
        }
        else {
            if (direction.getY() > 0) {
                outerLeft = new PointF(p2.getX() - px, p2.getY() - py);
                outerRight = new PointF(p2.getX() + px, p2.getY() + py);
            }
            else {
                outerLeft = new PointF(p2.getX() + px, p2.getY() - py);
                outerRight = new PointF(p2.getX() - px, p2.getY() + py);
            }
        }
        center = new PointF(x2, y2);
        innerLeft = new PointF(innerX1, innerY1);
    }

    /// <summary>
    /// Finds the intersection of the line from the inner point to the given point with the stroke iterator.
    /// </summary>
    ///
    /// <param name="sidePoint">End of the line used for intersection testing.</param>
    /// <param name="iter">Iterator over stroke items.</param>
    ///
    /// <returns>The intersection hit result.</returns>
    protected Hit findIntersection(PointF sidePoint, Iterator<StrokeItem> iter) {
        // The tested line runs from the rear point innerLeft to the given side point.
        return intersectPath(innerLeft, sidePoint, iter);
    }

}
