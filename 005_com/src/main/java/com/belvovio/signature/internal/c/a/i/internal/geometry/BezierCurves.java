/*
 * Turns a sequence of points into cubic Bezier segments for a curve through all of them,
 * optionally closed. Each segment runs between two consecutive points. Its two inner control
 * points come from the neighbouring points scaled by the tension, and segments are written end to
 * start into one array.
 */
package com.belvovio.signature.internal.c.a.i.internal.geometry;

import com.belvovio.signature.internal.lib.graphics.imaging.internal.primitives.BezierPoint;

public class BezierCurves {

    public static BezierPoint[] toBezierCurves(BezierPoint[] points, boolean cycle, float tension) {
        // An open curve of n points has n - 1 segments and a closed one has n. The output holds
        // three points per segment plus the final end point, so 3 open points give 7 and 3 closed
        // points give 10.
        int segCount = points.length - 1 + (cycle ? 1 : 0);
        BezierPoint[] bezierPoints = new BezierPoint[segCount * 3 + 1];

        BezierPoint[] tempPoints = points;
        if (cycle) {
            // The closed copy is padded as the last point, then all points, then the first two
            // again, so every segment has a left and a right neighbour without clamping.
            tempPoints = new BezierPoint[points.length + 3];
            System.arraycopy(points, 0, tempPoints, 1, points.length);

            tempPoints[0] = points[points.length - 1];
            tempPoints[points.length + 1] = tempPoints[1];
            tempPoints[points.length + 2] = tempPoints[2];
        }

        for (int i = 0; i < segCount; ++i) {
            int ptsIdx = i + (cycle ? 1 : 0);
            BezierPoint[] segBezierPoints = segmentControlPoints(tempPoints, ptsIdx, tension);

            bezierPoints[i * 3] = segBezierPoints[0];
            bezierPoints[i * 3 + 1] = segBezierPoints[1];
            bezierPoints[i * 3 + 2] = segBezierPoints[2];
            // This end point is overwritten by the next segment's start, which is a copy of the
            // same point.
            bezierPoints[i * 3 + 3] = segBezierPoints[3];
        }

        return bezierPoints;
    }

    private static BezierPoint[] segmentControlPoints(BezierPoint[] tempPoints, int tempPtsIdx, float tension) {
        BezierPoint[] segBezierPoints = new BezierPoint[4];
        int leftPtIdx = tempPtsIdx - 1;
        // Clamping at the ends of an open curve makes the outer neighbour the segment's own
        // endpoint.
        if (leftPtIdx < 0) { // clamp to the first point
            leftPtIdx = 0;
        }

        int p1Idx = tempPtsIdx;
        int p2Idx = tempPtsIdx + 1;
        int rightPtIdx = tempPtsIdx + 2;
        if (rightPtIdx > tempPoints.length -1) {
            rightPtIdx = p2Idx;
        }

        BezierPoint ptP1 = tempPoints[p1Idx].copy();
        BezierPoint ptP2 = tempPoints[p2Idx].copy();

        // With tension 0, both inner control points equal the endpoints and the segment is a
        // straight line. With tension 1, left (0,0), P1 (3,0) and P2 (6,0) give K = (6 + 9) / 3 =
        // (5,0).
        BezierPoint ptLeft = new BezierPoint(tension * (tempPoints[p2Idx].getX() - tempPoints[leftPtIdx].getX()),
                tension * (tempPoints[p2Idx].getY() - tempPoints[leftPtIdx].getY()));
        BezierPoint ptRight = new BezierPoint(tension * (tempPoints[rightPtIdx].getX() - tempPoints[p1Idx].getX()),
                tension * (tempPoints[rightPtIdx].getY() - tempPoints[p1Idx].getY()));

        BezierPoint ptK = new BezierPoint((ptLeft.getX() + 3.0f * ptP1.getX()) / 3.0f,
                (ptLeft.getY() + 3.0f * ptP1.getY()) / 3.0f);
        BezierPoint ptM = new BezierPoint((3.0f * ptP2.getX() - ptRight.getX()) / 3.0f,
                (3.0f * ptP2.getY() - ptRight.getY()) / 3.0f);

        segBezierPoints[0] = ptP1;
        segBezierPoints[1] = ptK;
        segBezierPoints[2] = ptM;
        segBezierPoints[3] = ptP2;

        return segBezierPoints;
    }
}
