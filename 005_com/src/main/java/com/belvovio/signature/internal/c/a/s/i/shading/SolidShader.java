/*
 * Colors a point of an inset triangle: inside the corner triangle it returns the color of the
 * inherited shadingParams field, and elsewhere it blends that color with colorSetA of the mesh
 * cell found for the point. The blend weight t0 comes from how far the point lies from the cell's
 * vertex A along the ray toward the mesh's outer edge.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.triangulation.InsetTriangle;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleMesh;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;

/**
 * Shader for an inset triangle that blends the brush color with the first color
 * of the mesh cell containing the point. The inner triangle gets the brush color.
 */
public class SolidShader  extends AbstractShading<InsetTriangle> {
    public SolidShader(GradientBrush brush) {
        super(brush);
    }

    @Override
    public ArgbColor shade(float x, float y, InsetTriangle shadingParams) {
        // The corner-triangle test comes first, so points there never reach the mesh lookup.
        if (shadingParams.isInInnerTriangle(x, y)) {
            return this.shadingParams.getColor();
        } else {
            double t0;
            PointF pt = new PointF(x, y);
            // findTriangle falls back to the nearest cell for points outside every cell, and
            // subdivide always adds at least one cell, so the lookup yields a cell.
            TriangleMesh mesh = shadingParams.mesh;
            // find the cell containing the point
            TriangleCell t0Triangle = mesh.findTriangle(pt);
            // point coincides with vertex A of the cell
            if (t0Triangle.vertexA.equals(pt))
                t0 = 1.0;
            else {
                Line lnA = new Line(t0Triangle.vertexA, pt);
                PointF a = lnA.intersection(mesh.outerEdge);
                if (a == null) {
                    // no intersection with the outer edge
                    t0 = 1.0;
                } else {
                    double d0 = GeometryUtil.pointDistance(pt, t0Triangle.vertexA);
                    double d = GeometryUtil.pointDistance(a, t0Triangle.vertexA);
                    // t0 is 1 at vertex A and drops to 0 on the outer edge; with d0 = 3 and d =
                    // 12, t0 = 1 - 0.25 = 0.75.
                    t0 = 1.0 - d0 / d;
                }
            }

            int r0 = this.shadingParams.getColor().getRed();
            int g0 = this.shadingParams.getColor().getGreen();
            int b0 = this.shadingParams.getColor().getBlue();
            int a0 = this.shadingParams.getColor().getAlpha();
            int r1 = t0Triangle.colorSetA.getRed();
            int g1 = t0Triangle.colorSetA.getGreen();
            int b1 = t0Triangle.colorSetA.getBlue();
            int a1 = t0Triangle.colorSetA.getAlpha();

            // Each channel is mixed separately with the same weight t0.
            r0 = blendComponents(r0, r1, t0);
            g0 = blendComponents(g0, g1, t0);
            b0 = blendComponents(b0, b1, t0);
            a0 = blendComponents(a0, a1, t0);
            // The result's alpha is fixed at 0xFF.
            return ArgbColor.fromArgbParts(0xFF, r0, g0, b0);
        }
    }
}
