/*
 * Same projection and ramp lookup as ReversedShading but without reversal, so the factor is 0 at
 * the cell's vertexA and 1 where the point's line parallel to edge BC lies at the full height.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;

public class DirectShading extends ReversedShading {
    public DirectShading(GradientBrush data) {
        super(data);
    }

    @Override
    public ArgbColor shade(float x, float y, TriangleCell clip) {
        PointF source = new PointF(x, y);
        float[] stops = shadingParams.getInterpolationColors().getPositions();
        return computeShade(clip, source, colorRamps, stops, false);
    }
}
