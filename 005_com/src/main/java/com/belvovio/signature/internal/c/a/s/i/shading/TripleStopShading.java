/*
 * Colors a triangle cell by summing three scaled colors into one opaque, clamped color: the brush
 * color weighted toward vertexA, and the cell's colorSetA and colorSetB weighted toward vertexB
 * and vertexC.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;

public class TripleStopShading extends AbstractShading<TriangleCell> {
    public TripleStopShading(GradientBrush data) {
        super(data);
    }

    @Override
    public ArgbColor shade(float x, float y, TriangleCell clip) {
        PointF source = new PointF(x, y);

        // Each weight is 1 minus the distance from the vertex along its altitude, over the height,
        // taken where the line through the point parallel to the opposite edge meets that
        // altitude; inside the cell the three weights are the barycentric coordinates, so they sum
        // to 1.
        Line targetA = Line.parallelLineThrough(clip.edgeBC, source);
        PointF offsetA = targetA.intersection(clip.altitudeA);
        // Any missing projection gives null for the whole point.
        if (offsetA == null) {
            return null;
        }
        double distA = GeometryUtil.pointDistance(offsetA, clip.vertexA);
        double factorA = 1 - distA / clip.heightA;
        ArgbColor alphaB = scaleColor(shadingParams.getColor(), factorA);

        Line targetB = Line.parallelLineThrough(clip.edgeAC, source);
        PointF offsetB = targetB.intersection(clip.altitudeB);
        if (offsetB == null) {
            return null;
        }
        double distB = GeometryUtil.pointDistance(offsetB, clip.vertexB);
        double factorB = 1 - distB / clip.heightB;
        ArgbColor alphaC = scaleColor(clip.colorSetA, factorB);

        Line targetC = Line.parallelLineThrough(clip.edgeAB, source);
        PointF offsetC = targetC.intersection(clip.altitudeC);
        if (offsetC == null) {
            return null;
        }
        double distC = GeometryUtil.pointDistance(offsetC, clip.vertexC);
        double factorC = 1 - distC / clip.heightC;
        ArgbColor alphaD = scaleColor(clip.colorSetB, factorC);

        // Alpha is always opaque, and each channel sum is clamped, e.g. red 120 + 90 + 60 = 270
        // becomes 255.
        int a2 = 0xFF;
        int r2 = clampComponent((alphaB.getRed() & 0xFF) + (alphaC.getRed() & 0xFF) + (alphaD.getRed() & 0xFF));
        int g2 = clampComponent((alphaB.getGreen() & 0xFF) + (alphaC.getGreen() & 0xFF) + (alphaD.getGreen() & 0xFF));
        int b2 = clampComponent((alphaB.getBlue() & 0xFF) + (alphaC.getBlue() & 0xFF) + (alphaD.getBlue() & 0xFF));

        return ArgbColor.fromArgbParts(a2, r2, g2, b2);
    }
}
