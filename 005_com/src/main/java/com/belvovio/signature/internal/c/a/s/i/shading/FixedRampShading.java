/*
 * Colors a triangle cell with one 256-entry ramp from the brush color to the first given color,
 * indexed by how far the point lies from vertexA along the altitude from A.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;

public class FixedRampShading extends AbstractShading<TriangleCell> {

    private ArgbColor[] ramp;

    public FixedRampShading(GradientBrush data, ArgbColor[] colors) {
        super(data);
        ramp = interpolateRamp(data.getColor(), colors[0]);
    }

    @Override
    public ArgbColor shade(float x, float y, TriangleCell clip) {
        PointF source = new PointF(x, y);

        // The line through the point parallel to BC meets the altitude at the point's projection;
        // no intersection returns null. Distance 25 over height 100 gives 0.25, index round(0.25 *
        // 255) = 64.
        Line target = Line.parallelLineThrough(clip.edgeBC, source);
        source = target.intersection(clip.altitudeA);
        if (source == null) {
            return null;
        }
        double dist = GeometryUtil.pointDistance(source, clip.vertexA);
        double factor = dist / clip.heightA;

        return pickColor(ramp, factor);
    }

}
