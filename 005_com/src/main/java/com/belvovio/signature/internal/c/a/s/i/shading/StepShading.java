/*
 * Colors a triangle cell through the blend-factor ramps, with a factor that is 1 at vertexA and 0
 * at edge BC, measured along the altitude from A.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;

import java.util.List;

public class StepShading extends AbstractStopShading<TriangleCell> {

    private List<ArgbColor[]> segmentColors = buildSegmentColors();

    public StepShading(GradientBrush data) {
        super(data);
    }

    @Override
    public ArgbColor shade(float x, float y, TriangleCell clip) {
        PointF source = new PointF(x, y);

        Line target = Line.parallelLineThrough(clip.edgeBC, source);
        // Projection of the point onto the altitude, null when none exists. Distance 30 over
        // height 120 gives factor 0.75, and pickColorAt then finds the factor pair that brackets
        // it.
        PointF offset = target.intersection(clip.altitudeA);
        if (offset == null) {
            return null;
        }
        double dist = GeometryUtil.pointDistance(offset, clip.vertexA);
        double factor = 1 - dist / clip.heightA;
        return pickColorAt(this.segmentColors, clip, factor);
    }

}
