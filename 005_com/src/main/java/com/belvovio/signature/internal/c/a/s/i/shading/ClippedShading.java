/*
 * Shades an inset triangle: points in its inner triangle get one fixed opaque color, and other
 * points are located in the triangle mesh and colored through the blend-factor ramps by how far
 * they lie from the cell's vertexA toward the mesh's outer edge.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.c.a.s.i.triangulation.InsetTriangle;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleMesh;

import java.util.List;

public class ClippedShading extends AbstractStopShading<InsetTriangle> {

    private List<ArgbColor[]> segmentColors = buildSegmentColors();

    public ClippedShading(GradientBrush data) {
        super(data);
    }

    @Override
    public ArgbColor shade(float x, float y, InsetTriangle inner) {

        if (inner.isInInnerTriangle(x, y)) {
            // Maps 1 from the first two factors onto the first two positions and scales the brush
            // color by the result; factors [0, 1] with positions [0, 1] keep the full brush color.
            ArgbColor color = blendSegment(1, shadingParams.getColor(), stopValues[0], stopValues[1], stopOffsets[0], stopOffsets[1]);
            return ArgbColor.fromArgbParts(0xFF, color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF);
        }

        PointF source = new PointF(x, y);
        TriangleMesh triangles = inner.mesh;
        TriangleCell region = triangles.findTriangle(source);

        double factor = computeFactor(source, triangles, region);

        return pickColorAt(this.segmentColors, region, factor);
    }

    /**
     * The factor is 1 at vertexA and falls to 0 where the ray from vertexA through the point meets
     * the outer edge: a point 30 from vertexA with the edge 120 away gives 1 - 30/120 = 0.75. A
     * point on vertexA, or a ray that misses the edge, gives 1.
     */
    private double computeFactor(PointF source, TriangleMesh triangles, TriangleCell clip) {

        double factor;
        if (clip.vertexA.equals(source)) {
            factor = 1.0;
        } else {
            Line freePass = new Line(clip.vertexA, source);

            PointF limits = freePass.intersection(triangles.outerEdge);

            if (limits == null) {
                factor = 1.0;
            } else {
                double projDist = GeometryUtil.pointDistance(source, clip.vertexA);
                double range = GeometryUtil.pointDistance(limits, clip.vertexA);
                factor = 1 - projDist / range;
            }
        }

        return factor;
    }

}
