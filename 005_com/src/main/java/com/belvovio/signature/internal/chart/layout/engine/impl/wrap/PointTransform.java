/*
 * Maps src to a point written into the caller-supplied dst.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.wrap;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public interface PointTransform {
    public void transform(PointF src, PointF dst);
}
