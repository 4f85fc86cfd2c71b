/*
 * Subpath with a start point and an open/closed flag. Its child nodes are point lists (line
 * targets) and curve-segment nodes. The factory methods and the add methods take the start point
 * from the first input point when none has been set yet. accept wraps the traversal of the
 * children between visitForm and endForm.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.PointF;

public class Polyline extends ShapeBase {
    private PointF startPoint;
    /**
     * hasStart lets the add methods tell an unset start point apart from one set earlier, so an
     * explicitly set start point is kept.
     */
    private boolean hasStart = false;
    private boolean closed;

    public Polyline() {
    }

    public Polyline(PointF point) {
        startPoint = point;
        hasStart = true;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(PointF point) {
        startPoint = point;
        hasStart = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public void accept(OperationVisitor visitor) throws Exception {
        visitor.visitForm(this);
        super.accept(visitor);
        visitor.endForm(this);
    }

    public static Polyline ofPoints(PointF[] points, boolean closed) {
        Polyline res = new Polyline();
        res.setClosed(closed);
        // With fewer than two points the polyline gets the start point (0,0) and no child nodes.
        if (points.length < 2) {
            res.setStartPoint(new PointF(0.0F, 0.0F));
        } else {
            res.setStartPoint(points[0]);
            res.addPoints(points);
        }

        return res;
    }

    public static Polyline ofCurves(PointF[] curves) {
        Polyline res = new Polyline();
        res.setClosed(false);
        // Fewer than four points cannot make one cubic segment, so an open polyline with no start
        // point and no nodes is returned.
        if (curves.length < 4) {
            return res;
        } else {
            res.setStartPoint(curves[0]);
            res.addCurves(curves);
            return res;
        }
    }

    // Consecutive segments share their end and start points
    public void addCurves(PointF[] points) {
        if (points.length < 4) {
            return;
        }

        if (!hasStart) {
            startPoint = points[0];
            hasStart = true;
        }

        int l = points.length;

        // Each segment uses four points, and the next segment begins at the previous one's end: 7
        // points give the segments 0-3 and 3-6. Points after the last full segment are ignored, so
        // with 8 points the one at index 7 is dropped. Each segment gets its own CurveSegments
        // node.
        for(int i = 0; i < l - 3; i += 3) {
            ReaderOptions seg = new ReaderOptions();
            seg.setStartPoint(points[i + 0]);
            seg.setFirstControlPoint(points[i + 1]);
            seg.setSecondControlPoint(points[i + 2]);
            seg.setEndPoint(points[i + 3]);
            CurveSegments pc = new CurveSegments();
            pc.addSegment(seg);
            addNode(pc);
        }

    }

    // The first point is the start point; the rest are added as line targets
    public void addPoints(PointF[] points) {
        if (points.length < 2) {
            return;
        }

        if (!hasStart) {
            startPoint = points[0];
            hasStart = true;
        }

        // All points after the first go into one PointList: 3 points give a 4-float array holding
        // points 1 and 2.
        float[] array = new float[(points.length - 1) * 2];

        for(int i = 0; i < points.length - 1; ++i) {
            array[i * 2] = points[i + 1].getX();
            array[i * 2 + 1] = points[i + 1].getY();
        }

        addNode(new PointList(array));
    }
}
