/*
 * Round cap geometry: computeCorners puts a circle of radius lineWidth on the capped end, paintCap
 * draws it as four cubic curves, and findCircleIntersection walks stroke items until a line
 * through two of them reaches that circle. The search reads centerPoint, so computeCorners must
 * run first.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeItem;
import java.util.Iterator;

public abstract class RoundCapBase extends StrokeGeometry {
    protected FloatPoint edgePoint;
    protected FloatPoint centerPoint;
    protected Intersection frontIntersection;
    protected Intersection backIntersection;

    protected RoundCapBase(float lineWidth, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint) {
        super(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
    }

    /**
     * Example: point2 (10,10) and lineWidth 3 give centerPoint (10,10) and edgePoint (10,7).
     */
    protected void computeCorners(FloatPoint point1, FloatPoint point2) {

        //The circle is centered at the end point; the edge point is its top
        float workWidth = lineWidth;

        float x3 = point2.getX();
        float y3 = point2.getY();
        float x0 = x3;
        float y0 = y3 - workWidth;

        centerPoint = new FloatPoint(x3, y3);
        edgePoint = new FloatPoint(x0, y0);
    }

    @Override
    public void paintCap() {
        //Circle drawn as four cubic Bezier curves, one per quadrant
        float k = 0.5522848f;

        float cp = lineWidth * k;

        float edgeX = edgePoint.getX();
        float edgeY = edgePoint.getY();

        //First Quadrant
        strokeBuilder.addFrontMoveTo(edgeX, edgeY);
        // Each call repeats the previous end as its first pair; the ends run to center plus (w,0),
        // (0,w), (−w,0) and back to edgePoint, with w the lineWidth.
        strokeBuilder.addFrontCubicTo(edgeX, edgeY,
                edgeX + cp, edgeY,
                edgeX + lineWidth, edgeY + lineWidth - cp,
                edgeX + lineWidth, edgeY + lineWidth);
        //Second Quadrant
        strokeBuilder.addFrontCubicTo(edgeX + lineWidth, edgeY + lineWidth,
                edgeX + lineWidth, edgeY + lineWidth + cp,
                edgeX + cp, edgeY + 2 * lineWidth,
                edgeX, edgeY + 2 * lineWidth);
        //Third Quadrant
        strokeBuilder.addFrontCubicTo(edgeX, edgeY + 2 * lineWidth,
                edgeX - cp, edgeY + 2 * lineWidth,
                edgeX - lineWidth, edgeY + lineWidth + cp,
                edgeX - lineWidth, edgeY + lineWidth);
        //Fourth Quadrant
        strokeBuilder.addFrontCubicTo(edgeX - lineWidth, edgeY + lineWidth,
                edgeX - lineWidth, edgeY + lineWidth - cp,
                edgeX - cp, edgeY,
                edgeX, edgeY);
    }

    /**
     * Example: a hit on the line from the second to the third item returns a count of 2; with no
     * hit the count is every item the iterator gave.
     */
    protected Intersection findCircleIntersection(Iterator<StrokeItem> iterator) {
        int iterationsCount = 0;
        FloatPoint p = null;
        FloatPoint last = null;
        // The loop stops at the first hit, so items after it stay unread.
        while (p == null && iterator.hasNext()) {
            iterationsCount++;
            StrokeItem strokeItem = iterator.next();
            FloatPoint cur = strokeItem.getPoint();
            if (last != null) {
                FloatPoint[] points = circleIntersections(last, cur, centerPoint, lineWidth);
                if (points.length > 0) {
                    // With two crossings this is the second root, the one lying farther along the
                    // direction from last to cur.
                    p = points[points.length - 1];
                    // it can be that we got wrong point, need to make sure
                    if (Float.isNaN(p.getX()) || Float.isNaN(p.getX())) p = null;
                }
            }

            last = cur;
        }

        return new Intersection(p, p == null ? iterationsCount : iterationsCount - 1);
    }

    /**
     * Solves |p0 + t·d − c|² = r² for t; the points returned lie on the whole line and can fall
     * outside the segment from p0 to p1.
     */
    private static FloatPoint[] circleIntersections(FloatPoint p0, FloatPoint p1, FloatPoint c, float r) {
        FloatPoint d = new FloatPoint(p1.getX() - p0.getX(), p1.getY() - p0.getY());
        FloatPoint f = new FloatPoint(c.getX() - p0.getX(), c.getY() - p0.getY());

        float a = d.getX() * d.getX() + d.getY() * d.getY();
        float b = d.getX() * f.getX() + d.getY() * f.getY();
        float c2 = f.getX() * f.getX() + f.getY() * f.getY();
        c2 -= r * r;

        float discriminant = (b / a) * (b / a) - c2 / a;

        FloatPoint[] results;

        if (discriminant < 0) { // no solutions, the line misses the circle
            results = new FloatPoint[0];
        } else {
            discriminant = (float) Math.sqrt(discriminant);

            float t1 = -b / a + discriminant;
            float t2 = -b / a - discriminant;
            // p0 − d·t1 equals p0 + d·(b/a − root), so P1 is the root nearer p0 along d and P2 the
            // farther one.
            FloatPoint P1 = new FloatPoint(p0.getX() - d.getX() * t1, p0.getY() - d.getY() * t1);
            // tangent - touch in one point
            if (discriminant == 0) {
                results = new FloatPoint[]{P1};
            } else {
                FloatPoint P2 = new FloatPoint(p0.getX() - d.getX() * t2, p0.getY() - d.getY() * t2);
                // two point intersection
                results = new FloatPoint[]{P1, P2};
            }
        }
        return results;
    }
}
