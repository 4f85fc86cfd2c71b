package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.StrokeItem;

import java.util.Iterator;

/// <summary>
/// Base class for circular (round) end caps. Approximates a full circle with four Bezier curves.
/// </summary>
public abstract class RoundCapBase extends CapBase {
    /// <summary>Topmost point of the circle.</summary>
    protected PointF top;

    /// <summary>Center point of the circular cap.</summary>
    protected PointF center;

    /// <summary>Intersection result for the primary stroke side.</summary>
    protected Hit startHit;

    /// <summary>Intersection result for the secondary stroke side.</summary>
    protected Hit endHit;

    /// <summary>
    /// Initializes the round cap base with path and endpoint coordinates.
    /// </summary>
    ///
    /// <param name="width">Pen width; radius of the circular cap.</param>
    /// <param name="graphics">Path tools for drawing the cap geometry.</param>
    /// <param name="pointA">First boundary point.</param>
    /// <param name="pointB">Second boundary point.</param>
    /// <param name="pointC">Third boundary point.</param>
    /// <param name="pointD">Fourth boundary point.</param>
    protected RoundCapBase(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
    }

    /// <summary>
    /// Computes the center and the topmost point of the circular cap.
    /// </summary>
    ///
    /// <param name="p1">Start point of the stroke segment.</param>
    /// <param name="p2">End point of the stroke segment.</param>
    protected void setCorners(PointF p1, PointF p2) {
        // p1 is not used. The circle is centred on p2 with radius width, and top lies width above
        // it in y whatever the stroke direction.
        float fullWidth = width;
        float x2 = p2.getX();
        float y2 = p2.getY();
        float x1 = x2;
        float y1 = y2 - fullWidth;
        center = new PointF(p2.getX(), p2.getY());
        top = new PointF(x1, y1);
    }

    /// <summary>
    /// Approximates a full circle using four cubic Bezier curves and draws it.
    /// </summary>
    @Override
    public void drawBody() {
        // Standard factor for drawing a quarter circle as a cubic Bezier curve, about
        // 4(sqrt(2)-1)/3.
        float bezierFactor = 0.5522848f; // constant value for circle approximation from Bezier curve
        float bezierWidth = width * bezierFactor;
        float x = top.getX();
        float y = top.getY();
        // Draws four quarter arcs from top to right, bottom, left and back to top, around (x, y +
        // width), which equals center. setCorners must have run first.
        graphics.lineTo(x, y);
        graphics.cubicTo(x, y, x + bezierWidth, y, x + width, y + width - bezierWidth, x + width, y + width);
        graphics.cubicTo(x + width, y + width, x + width, y + width + bezierWidth, x + bezierWidth, y + 2 * width, x, y + 2 * width);
        graphics.cubicTo(x, y + 2 * width, x - bezierWidth, y + 2 * width, x - width, y + width + bezierWidth, x - width, y + width);
        graphics.cubicTo(x - width, y + width, x - width, y + width - bezierWidth, x - bezierWidth, y, x, y);
    }

    /// <summary>
    /// Finds the intersection of the circular cap boundary with the stroke iterator.
    /// </summary>
    ///
    /// <param name="iter">Iterator over stroke items to test for intersection.</param>
    ///
    /// <returns>The intersection hit result.</returns>
    protected Hit findIntersection(Iterator<StrokeItem> iter) {
        PointF i1 = null;
        int num = 0;
        PointF prev = null;
        // Same walk and count rule as intersectPath, except that null end points are not skipped.
        while ((i1 == null) && iter.hasNext()) {
            num++;
            PointF p = iter.next().endPoint();
            if (prev != null) {
                PointF[] i = intersectCircle(prev, p, center, width);
                if (i.length > 0) {
                    // Keeps the crossing farthest along prev to p. A zero-length segment yields
                    // NaN coordinates, which are dropped so the walk continues.
                    i1 = i[i.length - 1];
                    if (Float.isNaN(i1.getX()) || Float.isNaN(i1.getX())) {
                        i1 = null;
                    }
                }
            }
            prev = p;
        }
        return new Hit(i1, (i1 == null) ? num : num - 1);
    }

    /// <summary>
    /// Finds intersection points of a line segment with a circle using the quadratic formula.
    /// </summary>
    ///
    /// <param name="p1">Start point of the line segment.</param>
    /// <param name="p2">End point of the line segment.</param>
    /// <param name="pc">Center of the circle.</param>
    /// <param name="radius">Radius of the circle.</param>
    ///
    /// <returns>Array of 0, 1, or 2 intersection points.</returns>
    private static PointF[] intersectCircle(PointF p1, PointF p2, PointF pc, float radius) {
        float dx = p2.getX() - p1.getX();
        float dy = p2.getY() - p1.getY();
        float cx = pc.getX() - p1.getX();
        float cy = pc.getY() - p1.getY();
        float dot = dx * dx + dy * dy;
        float dotC = dx * cx + dy * cy;
        float cc = cx * cx + cy * cy - radius * radius;
        // Solves t*t*dot - 2*t*dotC + cc = 0 for points p1 + t*(p2 - p1); pBy2 is dotC/dot, the
        // root's midpoint.
        float pBy2 = dotC / dot;
        float discriminant = pBy2 * pBy2 - cc / dot;
        if (discriminant < 0) {
            return new PointF[0];
        }
        float sqrt = (float) Math.sqrt(discriminant);
        float a1 = -pBy2 + sqrt;
        float a2 = -pBy2 - sqrt;
        // p1 - a1*d equals p1 + t*d with t = pBy2 - sqrt, so i1 is the nearer root and i2 the
        // farther. t is not limited to [0,1], so the points lie on the whole line through p1 and
        // p2. Example: (-2,0)-(2,0) against a unit circle at the origin gives (-1,0), then (1,0).
        PointF i1 = new PointF(p1.getX() - a1 * dx, p1.getY() - a1 * dy);
        // An exact tangent gives a single point.
        if (discriminant == 0) {
            return new PointF[]{i1};
        }
        PointF i2 = new PointF(p1.getX() - a2 * dx, p1.getY() - a2 * dy);
        return new PointF[]{i1, i2};
    }

}
