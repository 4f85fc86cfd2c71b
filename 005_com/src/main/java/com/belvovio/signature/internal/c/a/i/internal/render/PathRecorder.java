/*
 * Records visitor callbacks into a GraphicsPath instead of drawing them. beginPath starts a new
 * path with the record's fill mode, each beginClip adds a new figure to it, and path-data and
 * Bezier callbacks append line and curve items to the current figure. beginPath must run before
 * beginClip, and beginClip before segments are added, for the segments to land in the path.
 */
package com.belvovio.signature.internal.c.a.i.internal.render;

import com.belvovio.signature.internal.drawing.ElementList;
import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.c.a.i.internal.bytes.GeometryConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.BezierPoint;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.CompositeGlyph;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.CurveSegment;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.PathData;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.PointCollection;
import com.belvovio.signature.internal.shapes.BezierPath;
import com.belvovio.signature.internal.shapes.PointPath;

public class PathRecorder extends PointCollection {
    private GraphicsPath path;
    /**
     * Current figure that segment callbacks append to; it joins the path only when beginClip
     * creates it.
     */
    private ElementList shapeSink = new ElementList();

    public GraphicsPath getPath() {
        return this.path;
    }

    protected void setPath(GraphicsPath value) {
        this.path = value;
    }

    @Override
    public void beginPath(EmfRecord path) {
        // Replaces any earlier path, so each beginPath starts recording from empty.
        this.path = new GraphicsPath(path.getFillMode());
    }

    @Override
    public void beginClip(PixelUtils path) {
        this.shapeSink = new ElementList();
        // The new figure is attached before anything is added, so items appended later appear in
        // the path.
        this.path.addFigure(this.shapeSink);
    }

    @Override
    public void endClip(PixelUtils path) {
        // A figure is marked closed only when the clip node is closed; an open clip leaves the
        // figure's closed state as it is.
        if (path.isClosed() && this.shapeSink != null) {
            this.shapeSink.setClosed(path.isClosed());
        }
    }

    @Override
    public void drawPathData(PathData pathData) {
        // With more than one point all equal, the last point is moved 0.5 to the right so the line
        // has non-zero length. For example, (3,4),(3,4) becomes (3,4),(3.5,4). A single point or
        // distinct points are kept as given.
        PointF[] points = GeometryConverter.toRectangles(pathData.getNodes().toArray(new BezierPoint[0]));
        if (points != null && points.length > 1) {
            boolean identityPoints = true;
            PointF bp = points[0].copy();
            for (int i = 1; i < points.length; i++) {
                if (PointF.areNotEqual(bp, points[i])) {
                    identityPoints = false;
                    break;
                }
            }

            if (identityPoints) {
                points[points.length - 1] = new PointF(bp.getX() + 0.5f, bp.getY());
            }
        }

        PointPath pointPath = new PointPath(points);
        this.shapeSink.addItem(pointPath);
    }

    @Override
    public void drawBezier(CompositeGlyph glyphRun) {
        PointF[] points = null;
        CurveSegment curve = glyphRun.getCurve();
        // All four points are compared after rounding to two decimals, each against the next. If
        // they coincide, the curve is recorded as a straight line from start to end. For example,
        // start (1.004, 2) with every other point at (1.0, 2) rounds to equal and becomes a line.
        if (MathUtils.round(curve.getStart().getX(), 2) == MathUtils.round(curve.getControl1().getX(), 2) &&
                MathUtils.round(curve.getStart().getY(), 2) == MathUtils.round(curve.getControl1().getY(), 2) &&
                MathUtils.round(curve.getControl1().getX(), 2) == MathUtils.round(curve.getControl2().getX(), 2) &&
                MathUtils.round(curve.getControl1().getY(), 2) == MathUtils.round(curve.getControl2().getY(), 2) &&
                MathUtils.round(curve.getControl2().getX(), 2) == MathUtils.round(curve.getEnd().getX(), 2) &&
                MathUtils.round(curve.getControl2().getY(), 2) == MathUtils.round(curve.getEnd().getY(), 2)) {
            PointF[] pointPair = GeometryConverter.toRectangles(new BezierPoint[]{curve.getStart(), curve.getEnd()});
            PointPath pointPath = new PointPath(pointPair);
            this.shapeSink.addItem(pointPath);
            return;
        }

        // Otherwise all four points are kept, in start, control1, control2, end order, as a cubic
        // Bezier item.
        points = GeometryConverter.toRectangles(new BezierPoint[]{curve.getStart(), curve.getControl1(),
                curve.getControl2(), curve.getEnd()});
        BezierPath bezierPath = new BezierPath(points);
        this.shapeSink.addItem(bezierPath);
    }
}
