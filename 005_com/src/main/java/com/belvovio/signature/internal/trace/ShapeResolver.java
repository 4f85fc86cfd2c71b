/*
 * Declares one step that maps a segment list to a Result bundling a path, a PathPair style, and
 * start and end points.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.common.drawing.shapes.impl.segments.SegmentList;

public interface ShapeResolver
{
    class Result
    {
        public SegmentList path;
        public PathPair style;
        public PointF startPoint;
        public PointF endPoint;
    }

    Result resolve(SegmentList data);
}
