/*
 * Turns a glyph's quadratic outline points, collected in a GlyphSegmentList, into an EmfRecord
 * holding one closed PixelUtils path per contour. Callers fill getContours() first and then call
 * buildPath. buildPath walks the points in order and emits straight points and three-point curves
 * with Y negated. currentSegment remembers the point that is emitted again when a contour ends,
 * and replaceCurrentSegment swaps that remembered point and flags the new one as end of contour.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.drawing.CurveSegment;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.shaded.library.engine.internal.drawing.PointSegment;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.shaded.library.engine.internal.geometry.BezierPoint;

public class GlyphPathBuilder {
    private final GlyphSegmentList contours;
    private PathPoint currentSegment;

    public GlyphPathBuilder(int upem) {
        // Scales font units to a 1024-unit em; for example, upem 2048 gives a factor of 0.5.
        this.contours = new GlyphSegmentList(1024f / upem);
    }

    public GlyphSegmentList getContours() {
        return this.contours;
    }

    public EmfRecord buildPath() {
        EmfRecord emfRecord = new EmfRecord();
        PixelUtils path = new PixelUtils();
        // Needs at least one point: with an empty list getSegment returns null and the next call
        // fails.
        this.currentSegment = this.contours.getSegment(0);
        this.currentSegment.setEndOfContour(true);
        PathPoint last = this.currentSegment;
        path.addSegment(new PointSegment(new float[]{this.currentSegment.getX(), -this.currentSegment.getY()}));

        // Runs one step past the last point so that the final contour is closed through
        // replaceCurrentSegment.
        for (int i = 1; i <= this.contours.getSegmentCount(); i++) {
            PathPoint segment;

            // At a contour end or past the list, the remembered point is emitted instead of point
            // i, and point i becomes the new remembered point.
            if (i < this.contours.getSegmentCount() && !last.isEndOfContour()) {
                segment = this.contours.getSegment(i);
            } else {
                segment = replaceCurrentSegment(this.contours.getSegment(i));
            }

            if (!segment.isOnCurve() && !segment.isImplicit()) {
                PathPoint next;

                if (i + 1 < this.contours.getSegmentCount() && !segment.isEndOfContour()) {
                    next = this.contours.getSegment(i + 1);
                } else {
                    next = replaceCurrentSegment(this.contours.getSegment(i + 1));
                }

                // An off-curve point followed by an on-curve one forms a curve from last through
                // the control point to next; i is advanced so that next is not handled twice.
                if (next.isOnCurve()) {
                    path.addSegment(new CurveSegment(new BezierPoint(last.getX(), -last.getY()), new BezierPoint(segment.getX(), -segment.getY()), new BezierPoint(next.getX(), -next.getY())));
                    last = segment;
                    segment = next;
                    i++;
                } else {
                    // Two off-curve points in a row imply an on-curve point halfway between them.
                    int midX = StreamUtils.toInt((next.getX() - segment.getX()) / 2f);
                    // Example: a control point at (100, 0) followed by one at (200, 40) gives
                    // half-deltas 50 and 20, so the implied on-curve point is built at the control
                    // point plus (50, 20).
                    int midY = StreamUtils.toInt((next.getY() - segment.getY()) / 2f);
                    PathPoint middle = new PathPoint(midX, midY, segment.getX() + midX, segment.getY() + midY, true, false);
                    path.addSegment(new CurveSegment(new BezierPoint(last.getX(), -last.getY()), new BezierPoint(segment.getX(), -segment.getY()), new BezierPoint(middle.getX(), -middle.getY())));
                    last = segment;
                    segment = middle;
                }
            } else {
                path.addSegment(new PointSegment(new float[]{segment.getX(), -segment.getY()}));
            }

            // Closing a contour hands back an empty path, and the next point read becomes last, so
            // the new contour starts from it.
            if (last.isEndOfContour()) {
                path = finishPath(path, emfRecord);

                if (i < this.contours.getSegmentCount()) {
                    segment = this.contours.getSegment(i);
                }
            }

            last = segment;
        }

        // Emits the remembered point again so that the final path ends on it.
        if (this.currentSegment != null) {
            path.addSegment(new PointSegment(new float[]{this.currentSegment.getX(), -this.currentSegment.getY()}));
        }

        finishPath(path, emfRecord);
        return emfRecord;
    }

    private static PixelUtils finishPath(PixelUtils path, EmfRecord emfRecord) {
        path.setClosed(true);
        emfRecord.addPath(path);
        // Returns a fresh path, which the caller must use in place of the one just added.
        return new PixelUtils();
    }

    private PathPoint replaceCurrentSegment(PathPoint newValue) {
        PathPoint result = this.currentSegment;

        // A null argument, as happens one step past the list, leaves the remembered point
        // unchanged.
        if (newValue != null) {
            this.currentSegment = newValue;
            this.currentSegment.setEndOfContour(true);
        }

        return result;
    }
}
