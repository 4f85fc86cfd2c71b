package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.ColorStops;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.triangulation.InsetTriangle;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleMesh;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;

/**
 * Shader for an inset triangle that picks colors from the brush's interpolation colors.
 * Points in the inner triangle use the last two colors; other points use a ratio
 * computed from their position towards the mesh's outer edge.
 */
public class BlendShader extends AbstractInterpolatingShading<InsetTriangle> {
    public BlendShader(GradientBrush brush) {
        super(brush);
    }

    /**
     * this.shadingParams is the inherited brush-side field that supplies the stops; the parameter
     * with the same name is the inset triangle. At least two colors and two factors are required,
     * or the inner-triangle branch indexes out of bounds.
     */
    @Override
    public ArgbColor shade(float x, float y, InsetTriangle shadingParams) {
        ColorStops colorStops = this.shadingParams.getInterpolationColors();
        ArgbColor[] colors = colorStops.getColors();
        float[] factors = colorStops.getFactors();

        // The inner triangle always samples at 1 between the last two stops, passed in reverse
        // order.
        if (shadingParams.isInInnerTriangle(x, y))
            return pickInterpolated(1, new ArgbColor[] { colors[colors.length - 1], colors[colors.length - 2] },
                    new float[] { factors[factors.length - 1], factors[factors.length - 2] });
        else {
            double t = computeBlendRatio(x, y, shadingParams);
            return pickInterpolated(t, colors, factors);
        }
    }

    /**
     * The ratio is 1 at the cell's vertex A and falls to 0 on the outer edge, measured along the
     * ray from A through the point. For example, a point 3 from A on a ray that meets the outer
     * edge 12 from A gives 1 - 3/12 = 0.75. A ray parallel to the outer edge gives 1.
     */
    private double computeBlendRatio(float x, float y, InsetTriangle insetTriangle) {
        PointF pt = new PointF(x, y);
        TriangleMesh mesh = insetTriangle.mesh;
        TriangleCell t = mesh.findTriangle(pt);
        double t0;
        // point coincides with vertex A of the cell
        if (t.vertexA.equals(pt))
            t0 = 1.0;
        else {
            Line lnA = new Line(t.vertexA, pt);
            PointF a = lnA.intersection(mesh.outerEdge);
            if (a == null) {
                // no intersection with the outer edge
                t0 = 1.0;
            } else {
                double d0 = GeometryUtil.pointDistance(pt, t.vertexA);
                double d = GeometryUtil.pointDistance(a, t.vertexA);
                t0 = 1.0 - d0 / d;
            }
        }
        return t0;
    }

}
