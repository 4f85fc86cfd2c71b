/*
 * Records the segments a PathEmitter replays into a PathData. Meanwhile current follows the end
 * point of the last recorded segment, so near-duplicate line ends can be dropped. The static
 * collect method creates a fresh collector for each DrawingPath and returns its data.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.shapes.path;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.stroke.PathEmitter;
import com.belvovio.signature.internal.stroke.PathSink;

/**
 * Retrieves geometry of points for path.
 */
public class PathCollector implements PathSink {

    // output path data
    private final PathData pathData;

    /**
     * Public and mutable. moveTo, lineTo2, quadTo2 and curveTo2 set it to the end point of the
     * segment they add.
     */
    public final PointF current = new PointF();

    public PathData getPathData() {
        return pathData;
    }

    public PathCollector() {
        pathData = new PathData();
    }

    @Override 
    public void moveTo(float x, float y) {
        pathData.addLast(PathItem.moveTo(x, y));
        current.setX(x);
        current.setY(y);
    }

    @Override 
    public void lineTo2(float x, float y) {
        // A line ending within 0.001 of the current point is dropped without moving current. A run
        // of tiny steps can therefore still add a line once their distance from the last kept
        // point passes the tolerance.
        if (GeometryUtil.arePointsClose(current, new PointF(x, y), 0.001F)) {
            return;
        }

        pathData.addLast(PathItem.lineTo(x, y));
        current.setX(x);
        current.setY(y);
    }

    @Override 
    public void quadTo2(float x1, float y1, float x2, float y2) {
        pathData.addLast(PathItem.quadTo(x1, y1, x2, y2));
        current.setX(x2);
        current.setY(y2);
    }

    @Override 
    public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
        pathData.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
        current.setX(x3);
        current.setY(y3);
    }

    @Override 
    public void closePath2() {
        // A close adds an item but leaves current where it was.
        pathData.addLast(PathItem.closePath());
    }

    @Override 
    public void finish() {
    }

    /**
     * Each call uses its own collector, so results never share items between calls.
     */
    public static PathData collect(DrawingPath drawingPath) {
        PathCollector collector = new PathCollector();
        PathEmitter.emitShape(drawingPath, collector);
        return collector.getPathData();
    }
}
