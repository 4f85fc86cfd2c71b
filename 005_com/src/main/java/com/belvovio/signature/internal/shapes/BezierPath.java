/*
 * Reads the point list in groups of four: points 0 to 3 form the first SegmentPair and points 3 to
 * 6 the next, so each group shares its end point with the next group's start. A closed path may
 * also get one straight closing segment.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.drawing.LineSegment;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.common.drawing.shapesegments.SegmentBase;
import com.belvovio.signature.internal.core.common.drawing.shapesegments.SegmentPair;

public final class BezierPath extends PointPath {
    public BezierPath() {
    }

    public BezierPath(PointF[] points) {
        super(points);
    }

    public BezierPath(PointF[] points, boolean isClosed) {
        super(points, isClosed);
    }

    @Override
    public LineSegment[] getSegments() {
        LineSegment[] segments;
        PointF[] thisPoints = getPoints();
        if (thisPoints.length > 3) {
            int pairsCnt;
            int lastIdx;
            // With 8 points, pairsCnt = 7 / 3 = 2 and lastIdx = 6, giving groups 0-3 and 3-6;
            // point 7 fits no group and is left out.
            pairsCnt = (thisPoints.length - 1) / 3;
            lastIdx = pairsCnt * 3;
            // A straight SegmentBase from the last used point back to point 0 is appended only
            // when the path is closed and those two points differ.
            if (isClosed() && PointF.areNotEqual(thisPoints[lastIdx], thisPoints[0])) {
                segments = new LineSegment[pairsCnt + 1];
                segments[pairsCnt] = new SegmentBase(thisPoints[lastIdx].copy(), thisPoints[0].copy());
            } else {
                segments = new LineSegment[pairsCnt];
            }
            for (int i = 0; i < pairsCnt; i++) {
                segments[i] = new SegmentPair(
                        thisPoints[i * 3].copy(),
                        thisPoints[i * 3 + 1].copy(),
                        thisPoints[i * 3 + 2].copy(),
                        thisPoints[i * 3 + 3].copy());
            }
        } else {
            segments = new LineSegment[0];
        }
        return segments;
    }

    /**
     * Uses the same four-point threshold as getSegments.
     */
    @Override
    public boolean hasSegments() {
        return getPoints().length > 3;
    }
}
