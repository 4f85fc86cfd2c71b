package com.belvovio.signature.internal.imaging.drawing.vector.shapes.path;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.stroke.PathEmitter;
import com.belvovio.signature.internal.stroke.PathSink;
import com.belvovio.signature.internal.stroke.SizedPath;
import com.belvovio.signature.internal.trace.PathSegmentBuilder;

import java.util.Iterator;

/**
 * Turns a drawing path into a NodeContainer. Paths with curves become one closed path, and all
 * others go through PathSegmentBuilder.
 */
public class PathNormalizer {
    /// path shape passed to the segment builder
    private SizedPath sizedPath;

    public PathNormalizer(SizedPath morphingPath) {
        sizedPath = morphingPath;
    }

    public NodeContainer convert(DrawingPath drawingPath) {
        return drawingPath.hasCurves() ? convertCurves(drawingPath) : buildSegments(drawingPath);
    }

    /// Builds nodes for path segments.
    private NodeContainer buildSegments(DrawingPath drawingPath) {
        return new PathSegmentBuilder().buildPath(sizedPath, collectPath(drawingPath));
    }

    /// Produces nodes for closed path.
    private NodeContainer convertCurves(DrawingPath drawingPath) {
        // Only the path data is filled here; the end point and the second control stay null.
        PointF duplicateEndPoint = null;
        final PathData path = new ClosedPathCollector().collect(drawingPath);
        NodeContainer nodeContainer = new NodeContainer();
        nodeContainer.setPathData(path);
        nodeContainer.setEndPoint(duplicateEndPoint);
        nodeContainer.setSecondControl(null);
        return nodeContainer;
    }

    private PathData collectPath(DrawingPath drawingPath) {
        return PathCollector.collect(drawingPath);
    }

    /**
     * Collects the segments of a shape into a closed path that starts at its last end point
     * and continues with a line to its start point.
     */
    private static class ClosedPathCollector implements PathSink {
        private PathData path;

        private PointF startPoint;


        public ClosedPathCollector() {
        }

        /**
         * At least one segment must follow the move, or next() throws NoSuchElementException. Only
         * the last moveTo counts as the start, and the origin is used when there is none.
         */
        public PathData collect(DrawingPath shapePath) {
            path = new PathData();
            startPoint = null;
            PathEmitter.emitShape(shapePath, this);

            if (startPoint == null) {
                startPoint = new PointF(0.0F, 0.0F);
            }
            Iterator<PathItem> reversePathIterator = path.descendingIterator();
            PathItem last = reversePathIterator.next();
            PointF endPoint = last.getEndPoint();
            int toRemove = 0;
            // When the last segment is a line back to the start and another segment precedes it,
            // that closing line is dropped, and the end point is taken from the segment before
            // it.
            if (last.getType() == 4 && reversePathIterator.hasNext() && GeometryUtil.arePointsClose(endPoint, startPoint, 0.0001F)) {
                toRemove = 1;
                endPoint = reversePathIterator.next().getEndPoint();
            }
            // A near match within 0.0001 is replaced by the exact start point.
            if (GeometryUtil.arePointsClose(endPoint, startPoint, 0.0001F)) {
                endPoint = startPoint;
            }

            // rebuild path
            Iterator<PathItem> removeIterator = path.descendingIterator();
            // Only a closing line back at the start is removed; the last kept end point becomes
            // the move target at the head.
            for (int index = 0; index < toRemove; index++) {
                removeIterator.next();
                removeIterator.remove();
            }

            // Each addFirst prepends, so the lineTo goes in first; the result then begins with
            // moveTo(end) followed by lineTo(start).
            path.addFirst(PathItem.lineTo(startPoint.getX(), startPoint.getY()));
            path.addFirst(PathItem.moveTo(endPoint.getX(), endPoint.getY()));
            path.addLast(PathItem.closePath());
            return path;
        }

        @Override 
        public void moveTo(float x, float y) {
            // Records the start only and adds no item; a later move overwrites it.
            startPoint = new PointF(x, y);
        }

        @Override 
        public void lineTo2(float x, float y) {
            path.addLast(PathItem.lineTo(x, y));
        }

        @Override 
        public void quadTo2(float x1, float y1, float x2, float y2) {
            path.addLast(PathItem.quadTo(x1, y1, x2, y2));
        }

        @Override 
        public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
            path.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
        }

        @Override 
        public void closePath2() {
        }

        @Override 
        public void finish() {
        }

    }
}
