/*
 * Colors a triangle cell by projecting the point onto the altitude from vertexA and looking up the
 * interpolation-color ramps with the reversed distance ratio, so vertexA gets factor 1 and edge BC
 * factor 0. The ramps are built once in the constructor, and computeShade is shared with
 * DirectShading through its reversed flag.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;

import java.util.List;

public class ReversedShading extends AbstractInterpolatingShading<TriangleCell> {

    protected List<ArgbColor[]> colorRamps;

    public ReversedShading(GradientBrush data) {
        super(data);
        colorRamps = buildSegmentLuts(data.getInterpolationColors().getColorStops());
    }

    @Override
    public ArgbColor shade(float x, float y, TriangleCell clip) {
        PointF source = new PointF(x, y);
        float[] stops = shadingParams.getInterpolationColors().getPositions();
        return computeShade(clip, source, colorRamps, stops, true);
    }

    /**
     * Returns null when the parallel line misses the altitude. Distance 40 over height 100 gives
     * 0.4, or 0.6 when reversed.
     */
    protected ArgbColor computeShade(TriangleCell clip, PointF source, List<ArgbColor[]> colorRamps, float[] stops, boolean reversed) {
        Line target = Line.parallelLineThrough(clip.edgeBC, source);
        PointF offset = target.intersection(clip.altitudeA);

        if (offset == null) {
            return null;
        }

        double dist = GeometryUtil.pointDistance(offset, clip.vertexA);
        double factor = dist / clip.heightA;
        if (reversed) {
            factor = 1 - factor;
        }

        return rampColorAt(factor, colorRamps, stops);
    }

}
