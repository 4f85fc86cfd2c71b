/*
 * Contract for strategies that add geometry at the vertex between two path segments.
 */
package com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.JoinState;
import com.belvovio.signature.internal.curves.PathPipeline;

/**
 * Interface for objects that apply particular join between path segments.
 */
public interface Join {
    /**
     * v is the outgoing direction, d holds the offsets paired with it, and left selects the stroke
     * side.
     */
    void join(PathPipeline pipe, JoinState state, PointF v, BoundsRect d, boolean left);
}
