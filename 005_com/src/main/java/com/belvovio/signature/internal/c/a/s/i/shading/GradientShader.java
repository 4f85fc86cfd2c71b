package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;

/**
 * Shader for a single triangle cell. The position along the line from vertex A to
 * the middle of edge B--C selects a stop interval; the brush color and the cell's
 * two colors are then mixed by the point's position between edges A--B and A--C.
 */
public class GradientShader extends AbstractStopShading<TriangleCell> {
    public GradientShader(GradientBrush brush) {
        super(brush);
    }

    @Override
    public ArgbColor shade(float x, float y, TriangleCell shadingParams) {
        int a, r, g, b;
        PointF pt = new PointF(x, y);
        // create parallel BC
        Line lnBC = Line.parallelLineThrough(shadingParams.edgeBC, pt);
        // intersect AH
        PointF ahBC = lnBC.intersection(shadingParams.altitudeA);
        // A null here or below means the line parallel to B--C misses altitudeA or a side, as in a
        // degenerate cell; callers then get null instead of a color.
        if (ahBC == null) {
            return null;
        }
        // relative distance from A along AH
        double t = GeometryUtil.pointDistance(ahBC, shadingParams.vertexA) / shadingParams.heightA;

        PointF pointAB = lnBC.intersection(shadingParams.edgeAB);
        PointF pointAC = lnBC.intersection(shadingParams.edgeAC);
        if ((pointAB == null) || (pointAC == null)) {
            return null;
        }

        // Calculate ratios for colors from both sets
        double distAM = GeometryUtil.pointDistance(pointAB, pt);
        // colorSetA's weight is 1 on the A--B side and 0 on the A--C side, and colorSetB takes the
        // complement. A point 2 from A--B on a chord of length 8 gets weights 0.75 and 0.25.
        double distAI = GeometryUtil.pointDistance(pointAB, pointAC);
        double ratio_AM_AI = distAM / distAI;
        double colorSetA_ratio = 1 - ratio_AM_AI;
        double colorSetB_ratio = 1 - colorSetA_ratio;

        // Find interval within which t fits, searching from the end
        for (int ix = stopValues.length - 1; ix > 0; ix--) {
            // Intervals are tried from the last one backwards, so where stop values repeat, the
            // later interval wins. With fewer than two stops no interval is tried and the fallback
            // color is returned.
            float ot0 = stopOffsets[ix - 1];
            float ot1 = stopOffsets[ix];
            float st0 = stopValues[ix - 1];
            float st1 = stopValues[ix];

            // Descending stop values are swapped so that st0 <= st1 holds for the range test.
            // Offsets are swapped alongside to keep each paired with its value.
            if (st0 > st1) {
                // exchange values for ot0 and ot1
                float tempot0 = ot0;
                ot0 = ot1;
                ot1 = tempot0;

                // exchange values for st0 and st1 accordingly
                float tempst0 = st0;
                st0 = st1;
                st1 = tempst0;
            }

            // Breaking on first match
            if (st0 <= t && t <= st1) {
                // Blending with shading color
                ArgbColor shadingColor = blendSegmentInverse(t, this.shadingParams.getColor(), st0, st1, ot0, ot1);

                // Blending with 2 color sets
                ArgbColor colorALeft = blendSegment(t, shadingParams.colorSetA, st0, st1, ot0, ot1);
                ArgbColor colorBLeft = blendSegment(t, shadingParams.colorSetB, st0, st1, ot0, ot1);

                // Scale colors accordingly to ratios
                colorALeft = scaleColor(colorALeft, colorSetA_ratio);
                colorBLeft = scaleColor(colorBLeft, colorSetB_ratio);

                // Finally, merge all (color, color_a and color_b) colors together
                a = 0xFF;
                // Each channel is the sum of three contributions and can exceed 255 before
                // makeClampedColor receives it, e.g. 200 + 100 + 0 = 300. Alpha is always 0xFF.
                r = (shadingColor.getRed() & 0xFF) + (colorALeft.getRed() & 0xFF) + (colorBLeft.getRed() & 0xFF);
                g = (shadingColor.getGreen() & 0xFF) + (colorALeft.getGreen() & 0xFF) + (colorBLeft.getGreen() & 0xFF);
                b = (shadingColor.getBlue() & 0xFF) + (colorALeft.getBlue() & 0xFF) + (colorBLeft.getBlue() & 0xFF);
                return makeClampedColor(a, r, g, b);
            }
        }

        // t lies in no interval
        return ArgbColor.fromInt(0);
    }
}
