/*
 * Join that ignores all its arguments, leaving the pipeline and the JoinState unchanged.
 */
package com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.JoinState;
import com.belvovio.signature.internal.curves.PathPipeline;

/**
 * A join that does nothing.
 */
public class NoOpJoin implements Join {
    @Override
    public void join(PathPipeline pipe, JoinState state, PointF v, BoundsRect d, boolean left) {
        // NOP
    }
}
