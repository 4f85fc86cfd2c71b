package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.StrokeItem;

import java.util.Iterator;

/// <summary>
/// Base class for rectangular end caps. Manages four corner points and intersection computation.
/// </summary>
public abstract class RectCapBase extends CapBase {
    /// <summary>Top-left corner point of the rectangle.</summary>
    protected PointF topLeft;

    /// <summary>Top-right corner point of the rectangle.</summary>
    protected PointF topRight;

    /// <summary>Bottom-left corner point of the rectangle.</summary>
    protected PointF bottomLeft;

    /// <summary>Bottom-right corner point of the rectangle.</summary>
    protected PointF bottomRight;

    /// <summary>Intersection result for the first stroke side.</summary>
    protected Hit startHit;

    /// <summary>Intersection result for the second stroke side.</summary>
    protected Hit endHit;

    /// <summary>
    /// Initializes the base class for the specified rectangular cap shape.
    /// </summary>
    protected RectCapBase(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
    }

    /// <summary>
    /// Calculates the four corner points of a rectangle around an end point.
    /// </summary>
    ///
    /// <param name="p1">Start point of the stroke segment.</param>
    /// <param name="p2">End point of the stroke segment.</param>
    protected void computeEdgePoints(PointF p1, PointF p2) {
        // Makes a square of side 1.5 * width centred on p2, with each corner 0.75 * width along
        // and across the stroke. Example: width 4 gives a 6 by 6 square.
        float halfWidth = 1.5f * width / 2;
        float fullWidth = halfWidth;
        float deltaY = Math.abs(p1.getY() - p2.getY());
        float deltaX = Math.abs(p1.getX() - p2.getX());
        // p1 and p2 must differ, because len divides both ratios below.
        float len = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        float sinA = deltaY / len;
        float cosA = deltaX / len;
        float ofssetWidth = fullWidth * sinA;
        float ofssetLen = fullWidth * cosA;
        float x0 = p2.getX();
        float y0 = p2.getY();
        float x1 = x0;
        float y1 = y0;
        // x1,y1 is the rear midpoint, toward p1; x2,y2 below is the front midpoint, away from p1.
        // On equal coordinates the offset is zero, so the branch taken makes no difference.
        x1 = (p1.getX() < p2.getX() ? x1 - ofssetLen : x1 + ofssetLen);
        y1 = (p1.getY() < p2.getY() ? y1 - ofssetWidth : y1 + ofssetWidth);
        float x2 = x0;
        float y2 = y0;
        x2 = (p1.getX() < p2.getX() ? x2 + ofssetLen : x2 - ofssetLen);
        y2 = (p1.getY() < p2.getY() ? y2 + ofssetWidth : y2 - ofssetWidth);
        PointF direction = new PointF(p2.getX() - x1, p2.getY() - y1);
        // This vector is perpendicular to direction: vertical when direction is horizontal,
        // otherwise (1, -dx/dy).
        PointF perp = (direction.getY() == 0) ? new PointF(-direction.getY() / direction.getX(), 1) : new PointF(1, -direction.getX() / direction.getY());
        perp = normalize(perp, halfWidth);
        float px = Math.abs(perp.getX());
        float py = Math.abs(perp.getY());
        // Same sign rule as the other caps. The left corners lie on the rear edge and the right
        // corners on the front edge; which side of the stroke counts as top depends on direction.
        if (direction.getX() > 0) {
            if (direction.getY() > 0) {
                topLeft = new PointF(x1 - px, y1 + py);
                topRight = new PointF(x2 - px, y2 + py);
                bottomLeft = new PointF(x1 + px, y1 - py);
                bottomRight = new PointF(x2 + px, y2 - py);
            }
            else {
                topLeft = new PointF(x1 + px, y1 + py);
                topRight = new PointF(x2 + px, y2 + py);
                bottomLeft = new PointF(x1 - px, y1 - py);
                bottomRight = new PointF(x2 - px, y2 - py);
            }
        }
        else {
            if (direction.getY() > 0) {
                topLeft = new PointF(x1 - px, y1 - py);
                topRight = new PointF(x2 - px, y2 - py);
                bottomLeft = new PointF(x1 + px, y1 + py);
                bottomRight = new PointF(x2 + px, y2 + py);
            }
            else {
                topLeft = new PointF(x1 + px, y1 - py);
                topRight = new PointF(x2 + px, y2 - py);
                bottomLeft = new PointF(x1 - px, y1 + py);
                bottomRight = new PointF(x2 - px, y2 + py);
            }
        }
    }

    /// <summary>
    /// Finds the intersection of the rectangular cap with the stroke iterator.
    /// </summary>
    ///
    /// <param name="iter">Iterator over stroke items.</param>
    ///
    /// <returns>The intersection hit result.</returns>
    protected Hit findIntersection(Iterator<StrokeItem> iter) {
        // Tests only the rear edge, the one facing the stroke body.
        return intersectPath(topLeft, bottomLeft, iter);
    }

}
