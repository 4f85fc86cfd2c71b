/*
 * Ordered list of points forming a polyline. getSegments joins each point to the next with a
 * straight SegmentBase. When the path is closed and its ends differ, it adds one segment back to
 * the start. transform maps every point through a Matrix in place, and hasSegments uses the same
 * two-point threshold as getSegments.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.drawing.LineSegment;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.PathContainer;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.core.common.drawing.shapesegments.SegmentBase;
import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;

@TypeAttribute
public class PointPath extends PathContainer {
    private final ObjectList<PointF> points = new ObjectList<PointF>();
    private boolean closed;

    public PointPath() {
    }

    public PointPath(PointF[] points) {
        this(points, false);
    }

    public PointPath(PointF[] points, boolean isClosed) {
        // A null array is rejected up front; an empty array is allowed and gives a path without
        // segments.
        if (points == null) {
            throw new ArgumentNullException("points");
        }
        this.points.addRange(ArrayFactory.asList(points));
        closed = isClosed;
    }

    public PointF[] getPoints() {
        // Returns a new array on each call, so reassigning its slots does not alter the stored
        // list.
        return points.toArray(new PointF[0]);
    }

    public boolean isClosed() {
        return closed;
    }

    public LineSegment[] getSegments() {
        LineSegment[] segments;
        if (points.size() > 1) {
            // Example: four points, closed, first differs from last: the array gets 4 slots, with
            // slots 0 to 2 filled by the loop and slot 3 joining point 3 back to point 0. If the
            // first point equals the last, there are only 3 slots.
            if (closed && PointF.areNotEqual(points.get_Item(0), points.get_Item(points.size() - 1))) {
                segments = new LineSegment[points.size()];
                segments[points.size() - 1] = new SegmentBase(points.get_Item(points.size() - 1).copy(), points.get_Item(0).copy());
            } else {
                segments = new LineSegment[points.size() - 1];
            }
            for (int i = 1; i < points.size(); i++) {
                segments[i - 1] = new SegmentBase(points.get_Item(i - 1).copy(), points.get_Item(i).copy());
            }
        } else {
            segments = new LineSegment[0];
        }
        return segments;
    }

    @Override
    public boolean hasSegments() {
        return points.size() > 1;
    }

    @Override
    public void transform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("transform");
        }
        // Points are transformed in a separate array, and each result is copied back to the same
        // index.
        PointF[] transformPoints = points.toArray(new PointF[0]);
        matrix.transformPoints(transformPoints);
        for (int i = 0; i < transformPoints.length; i++) {
            points.set_Item(i, transformPoints[i].copy());
        }
    }
}
