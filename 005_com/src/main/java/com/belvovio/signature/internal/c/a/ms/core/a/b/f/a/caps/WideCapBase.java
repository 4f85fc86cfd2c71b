/*
 * Geometry for a four-corner cap: computeCorners places corners around the capped end, and
 * findEdgeIntersection searches stroke items using frontLeft and backLeft. Subclasses must run
 * computeCorners before the search and fill the two Intersection fields themselves.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeItem;
import java.util.Iterator;

public abstract class WideCapBase extends StrokeGeometry {
    protected FloatPoint frontLeft;
    protected FloatPoint frontRight;
    protected FloatPoint backLeft;
    protected FloatPoint backRight;
    protected Intersection frontIntersection;
    protected Intersection backIntersection;

    protected WideCapBase(float lineWidth, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint) {
        super(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
    }

    protected void computeCorners(FloatPoint point1, FloatPoint point2) {
        final float WIDE_FACTOR = 1.5f;
        //Points are offset along and across the line by half of the widened line width
        float workWidth = WIDE_FACTOR * lineWidth / 2;

        float hypot2 = Math.abs(point1.getY() - point2.getY());
        float hypot1 = Math.abs(point1.getX() - point2.getX());
        float segmentSize = (float) Math.sqrt(hypot1 * hypot1 + hypot2 * hypot2);
        float sinAlpha = hypot2 / segmentSize;
        float cosAlpha = hypot1 / segmentSize;

        float d0 = workWidth * sinAlpha;
        float d1 = workWidth * cosAlpha;

        float x3 = point2.getX();
        float y3 = point2.getY();

        // x1,y1 steps back from point2 toward point1 by workWidth, and x2,y2 steps past point2 by
        // the same amount; coincident points give NaN everywhere.
        float x1 = point1.getX() < point2.getX() ? x3 - d1 : x3 + d1;
        float y1 = point1.getY() < point2.getY() ? y3 - d0 : y3 + d0;
        float x2 = point1.getX() < point2.getX() ? x3 + d1 : x3 - d1;
        float y2 = point1.getY() < point2.getY() ? y3 + d0 : y3 - d0;

        FloatPoint v1 = new FloatPoint(x3 - x1, y3 - y1);
        FloatPoint v2;

        //Find perpendicular vector to the line
        if (v1.getY() == 0) {
            // For a horizontal v1 this gives a vertical perpendicular; the other branch fixes x at
            // 1 and solves y so the dot product with v1 is zero.
            v2 = new FloatPoint(-v1.getY() / v1.getX(), 1);
        } else {
            v2 = new FloatPoint(1, -v1.getX() / v1.getY());
        }

        v2 = scaleVector(v2, WIDE_FACTOR * lineWidth / 2);

        float x0 = Math.abs(v2.getX());
        float y0 = Math.abs(v2.getY());

        // Each corner is x1,y1 or x2,y2 shifted by ±(x0,y0), with signs chosen so the shift runs
        // across v1. Example: lineWidth 4, point1 (0,0), point2 (0,10) give y1 7, y2 13 and v1
        // (0,3), so frontLeft and backLeft straddle (0,7) and the right pair straddles (0,13).
        if (v1.getX() > 0) {
            if (v1.getY() > 0) {
                frontLeft = new FloatPoint(x1 - x0, y1 + y0);
                frontRight = new FloatPoint(x2 - x0, y2 + y0);
                backLeft = new FloatPoint(x1 + x0, y1 - y0);
                backRight = new FloatPoint(x2 + x0, y2 - y0);
            } else {
                frontLeft = new FloatPoint(x1 + x0, y1 + y0);
                frontRight = new FloatPoint(x2 + x0, y2 + y0);
                backLeft = new FloatPoint(x1 - x0, y1 - y0);
                backRight = new FloatPoint(x2 - x0, y2 - y0);
            }
        } else {
            if (v1.getY() > 0) {
                frontLeft = new FloatPoint(x1 - x0, y1 - y0);
                frontRight = new FloatPoint(x2 - x0, y2 - y0);
                backLeft = new FloatPoint(x1 + x0, y1 + y0);
                backRight = new FloatPoint(x2 + x0, y2 + y0);
            } else {
                frontLeft = new FloatPoint(x1 + x0, y1 - y0);
                frontRight = new FloatPoint(x2 + x0, y2 - y0);
                backLeft = new FloatPoint(x1 - x0, y1 + y0);
                backRight = new FloatPoint(x2 - x0, y2 + y0);
            }
        }
    }

    /**
     * Always pairs frontLeft with backLeft, so computeCorners must already have run.
     */
    protected Intersection findEdgeIntersection(Iterator<StrokeItem> iterator) {
        return findIntersection(frontLeft, backLeft, iterator);
    }
}
