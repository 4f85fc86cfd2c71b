package com.belvovio.signature.internal.imaging.drawing.vector.shapes.path;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;

/**
 * Holds a PathData together with vertex points, control points and PathPairs. Every field starts
 * null, any may remain null, and no setter checks or copies its argument.
 */
public class NodeContainer {
    // path data.
    private PathData pathData;

    // start, end and control points.
    private PointF startPoint;
    private PointF endPoint;
    private PointF firstControl;
    private PointF secondControl;

    // start and end path pairs.
    private PathPair startPair;
    private PathPair endPair;

    /**
     * Returns the stored PathData itself, so edits made through it change this container's path.
     */
    public PathData getPathData() {
        return pathData;
    }

    /// Sets path data contained within current container.
    public void setPathData(PathData pd) {
        pathData = pd;
    }

    /// Gets start vertex point.
    public PointF getStartPoint() {
        return startPoint;
    }

    /// Sets start vertex point.
    public void setStartPoint(PointF value) {
        startPoint = value;
    }

    /// Gets end vertex point.
    public PointF getEndPoint() {
        return endPoint;
    }

    /// Sets end vertex point.
    public void setEndPoint(PointF value) {
        endPoint = value;
    }

    /// Gets first control point.
    public PointF getFirstControl() {
        return firstControl;
    }

    /// Sets first control point.
    public void setFirstControl(PointF point) {
        firstControl = point;
    }

    /// Gets second control point.
    public PointF getSecondControl() {
        return secondControl;
    }

    /// Sets second control point.
    public void setSecondControl(PointF point) {
        secondControl = point;
    }

    /// Gets start path pair.
    public PathPair getStartPair() {
        return startPair;
    }

    /// Sets start path pair.
    public void setStartPair(PathPair value) {
        startPair = value;
    }

    /// Gets end path pair
    public PathPair getEndPair() {
        return endPair;
    }

    /// Sets end path pair
    public void setEndPair(PathPair value) {
        endPair = value;
    }

}
