/*
 * Builds a circular line end. initPoints places the circle from the path's tip. drawBody traces
 * that circle into the shared PathStyle as four Bezier arcs. findCircleIntersection walks path
 * nodes to find where the stroke meets a circle of radius size around the tip, and returns a Hit
 * that pairs the point with a node count; leftHit and rightHit hold such results for subclasses.
 * initPoints must run before drawBody or findCircleIntersection, since both read the points it
 * sets.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathNode;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathStyle;
import java.util.Iterator;

public abstract class CircleLineEnd extends LineEnd {
    protected FloatPoint center;
    protected FloatPoint startPoint;
    protected LineEnd.Hit leftHit;
    protected LineEnd.Hit rightHit;

    protected CircleLineEnd(float size, PathStyle style, FloatPoint pointA, FloatPoint pointB, FloatPoint pointC, FloatPoint pointD) {
        super(size, style, pointA, pointB, pointC, pointD);
    }

    /**
     * Sets startPoint to the tip and center to the point one radius lower in y. drawBody treats
     * center as the circle's top edge, so the drawn circle is centered on the tip. For example,
     * tip (5,5) with size 2 gives center (5,3) and a circle through (5,3), (7,5), (5,7) and (3,5).
     */
    protected void initPoints(FloatPoint from, FloatPoint tip) {
        float radius = this.size;
        float tipX = tip.getX();
        float tipY = tip.getY();
        float topX = tipX;
        float topY = tipY - radius;
        this.startPoint = new FloatPoint(tipX, tipY);
        this.center = new FloatPoint(topX, topY);
    }

    // Approximates the circle with four cubic Bezier curves.
    @Override
    public void drawBody() {
        // 0.5522848 is the usual ratio of control-point offset to radius for a quarter-circle
        // Bezier; with radius 2 the handles sit 1.1045696 from each arc end.
        float kappa = 0.5522848F;
        float radius = this.size;
        float control = radius * kappa;
        float x = this.center.getX();
        float y = this.center.getY();
        this.style.moveTo(x, y);
        this.style.addBezier(x, y, x + control, y, x + radius, y + radius - control, x + radius, y + radius);
        this.style.addBezier(x + radius, y + radius, x + radius, y + radius + control, x + control, y + 2.0F * radius, x, y + 2.0F * radius);
        this.style.addBezier(x, y + 2.0F * radius, x - control, y + 2.0F * radius, x - radius, y + radius + control, x - radius, y + radius);
        this.style.addBezier(x - radius, y + radius, x - radius, y + radius - control, x - control, y, x, y);
    }

    protected LineEnd.Hit findCircleIntersection(Iterator<PathNode> nodes) {
        FloatPoint intersection = null;
        FloatPoint previous = null;
        int count = 0;

        // Stops at the first consecutive node pair whose line meets the circle, and count records
        // how many nodes were read.
        while(intersection == null && nodes.hasNext()) {
            ++count;
            FloatPoint current = nodes.next().getPoint();
            if (previous != null) {
                FloatPoint[] hits = intersectCircle(previous, current, this.startPoint, this.size);
                if (hits.length > 0) {
                    intersection = hits[hits.length - 1];
                    // Two equal consecutive points make a zero, so the solver returns NaN
                    // coordinates; such a hit is dropped and the walk goes on.
                    if (Float.isNaN(intersection.getX()) || Float.isNaN(intersection.getX())) {
                        intersection = null;
                    }
                }
            }

            previous = current;
        }

        // On a hit the end node of that pair is not counted, so a hit between the second and third
        // nodes gives count 2.
        return new LineEnd.Hit(intersection, intersection == null ? count : count - 1);
    }

    /**
     * Solves |from + t*delta - center| = radius, with p = halfB/a and roots p ±
     * sqrt(discriminant). Points are built as from minus delta times the negated root, so they lie
     * at t = p - root and then t = p + root, with t not clamped to the segment. For example, from
     * (0,0) to (4,0) with center (2,0) and radius 1 gives p 0.5, root 0.25 and points (1,0) and
     * (3,0).
     */
    private static FloatPoint[] intersectCircle(FloatPoint from, FloatPoint to, FloatPoint circleCenter, float radius) {
        float deltaX = to.getX() - from.getX();
        float deltaY = to.getY() - from.getY();
        float centerX = circleCenter.getX() - from.getX();
        float centerY = circleCenter.getY() - from.getY();
        float a = deltaX * deltaX + deltaY * deltaY;
        float halfB = deltaX * centerX + deltaY * centerY;
        float c = centerX * centerX + centerY * centerY - radius * radius;
        float p = halfB / a;
        float discriminant = p * p - c / a;
        if (discriminant < 0.0F) {
            return new FloatPoint[0];
        } else {
            float root = (float)Math.sqrt((double)discriminant);
            float firstT = -p + root;
            float secondT = -p - root;
            FloatPoint first = new FloatPoint(from.getX() - deltaX * firstT, from.getY() - deltaY * firstT);
            if (discriminant == 0.0F) {
                return new FloatPoint[]{first};
            } else {
                FloatPoint second = new FloatPoint(from.getX() - deltaX * secondT, from.getY() - deltaY * secondT);
                return new FloatPoint[]{first, second};
            }
        }
    }
}
