package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.segments.SegmentList;

class TraceContext {
    /**
     * limit is the distance from the subpath start within which the cap trims.
     */
    float radius, limit;
    /**
     * startX and startY hold the last move point; endX and endY hold the current point.
     */
    float startX, startY, endX, endY;
    /**
     * Points of the segment being traced, replaced for each segment.
     */
    float[] coords;

    /** End point reported in the result. */
    PointF lastPoint;

    /** The path being built. */
    SegmentList path;

    /** The custom cap, set once it has been rotated. */
    PathPair rotation;

    TraceContext() {
        this.startX = 0;
        this.startY = 0;
        this.endX = 0;
        this.endY = 0;
        this.path = new SegmentList();
        this.rotation = null;
    }

    /** Set once tracing is done; later segments are copied unchanged. */
    public boolean finished = false;
}
