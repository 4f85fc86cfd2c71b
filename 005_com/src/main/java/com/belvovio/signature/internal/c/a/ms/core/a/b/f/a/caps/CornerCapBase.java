/*
 * Shared geometry for square-style caps: computeCorners places four points around a segment's end,
 * and findSideIntersection searches stroke items from leftCorner toward a chosen side point.
 * Subclasses call computeCorners first in initialize, because findSideIntersection reads
 * leftCorner and their paintCap reads all four points. The two Intersection fields are filled by
 * subclasses and read again in their adjustCurve.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeItem;
import java.util.Iterator;

public abstract class CornerCapBase extends StrokeGeometry {
    protected Intersection frontIntersection;
    protected Intersection backIntersection;
    protected FloatPoint frontSide;
    protected FloatPoint backSide;
    protected FloatPoint leftCorner;
    protected FloatPoint rightCorner;

    protected CornerCapBase(float lineWidth, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint) {
        super(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
    }

    /**
     * point2 is the end being capped and point1 only sets the direction; coincident points make
     * segmentSize zero and every derived coordinate NaN.
     */
    protected void computeCorners(FloatPoint point1, FloatPoint point2) {

        //Thin lines get a wider working width
        float widthMultiplier = lineWidth <= 1 ? (float) Math.sqrt(4.5) : 1;
        // Example: lineWidth 1 gives a working width of about 2.12, while lineWidth 2 stays 2.
        float workWidth = lineWidth * widthMultiplier;

        float hypot2 = Math.abs(point1.getY() - point2.getY());
        float hypot1 = Math.abs(point1.getX() - point2.getX());
        float segmentSize = (float) Math.sqrt(hypot1 * hypot1 + hypot2 * hypot2);
        float sinAlpha = hypot2 / segmentSize;
        float cosAlpha = hypot1 / segmentSize;

        // Example: point1 (0,0), point2 (3,4), lineWidth 2: segmentSize 5, d0 1.6, d1 1.2, so
        // leftCorner is (1.8,2.4), stepped back toward point1, and rightCorner is (4.2,5.6), past
        // point2.
        float d0 = workWidth * sinAlpha;
        float d1 = workWidth * cosAlpha;

        float x3 = point2.getX();
        float y3 = point2.getY();

        float x1 = point1.getX() < point2.getX() ? x3 - d1 : x3 + d1;
        float y1 = point1.getY() < point2.getY() ? y3 - d0 : y3 + d0;
        float x2 = point1.getX() < point2.getX() ? x3 + d1 : x3 - d1;
        float y2 = point1.getY() < point2.getY() ? y3 + d0 : y3 - d0;

        FloatPoint v1 = new FloatPoint(x3 - x1, y3 - y1);
        FloatPoint v2;

        //Find perpendicular vector to the line
        if (v1.getY() == 0) {
            v2 = new FloatPoint(-v1.getY() / v1.getX(), 1);
        } else {
            v2 = new FloatPoint(1, -v1.getX() / v1.getY());
        }

        v2 = scaleVector(v2, lineWidth * widthMultiplier);

        float x0 = Math.abs(v2.getX());
        float y0 = Math.abs(v2.getY());

        // The sign pattern keeps the offset across v1: when v1's parts share a sign the offset's
        // parts differ, and the reverse, so frontSide and backSide land on opposite sides of
        // point2.
        if (v1.getX() > 0) {
            if (v1.getY() > 0) {
                frontSide = new FloatPoint(x3 - x0, y3 + y0);
                backSide = new FloatPoint(x3 + x0, y3 - y0);
            } else {
                frontSide = new FloatPoint(x3 + x0, y3 + y0);
                backSide = new FloatPoint(x3 - x0, y3 - y0);
            }
        } else {
            if (v1.getY() > 0) {
                frontSide = new FloatPoint(x3 - x0, y3 - y0);
                backSide = new FloatPoint(x3 + x0, y3 + y0);
            } else {
                frontSide = new FloatPoint(x3 + x0, y3 - y0);
                backSide = new FloatPoint(x3 - x0, y3 + y0);
            }
        }

        rightCorner = new FloatPoint(x2, y2);
        leftCorner = new FloatPoint(x1, y1);
    }

    /**
     * Uses leftCorner as the first point whichever side point is passed, so computeCorners must
     * already have run.
     */
    protected Intersection findSideIntersection(FloatPoint leftPoint, Iterator<StrokeItem> iterator) {
        return findIntersection(leftCorner, leftPoint, iterator);
    }
}
