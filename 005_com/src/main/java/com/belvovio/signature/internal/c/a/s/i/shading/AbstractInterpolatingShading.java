/*
 * Helpers that map a factor clamped to 0..1 onto colors chosen by stop positions, either through
 * prebuilt per-segment ramps (rampColorAt) or by blending two stop colors directly
 * (pickInterpolated). Both walk the stop pairs from the last one down, accept a pair given in
 * either order, and return the zero color when no pair contains the factor.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.triangulation.Region;

import java.util.List;

public abstract class AbstractInterpolatingShading<T extends Region> extends AbstractShading<T> {
    protected AbstractInterpolatingShading(GradientBrush data) {
        super(data);
    }

    protected ArgbColor rampColorAt(double factor, List<ArgbColor[]> colorRamps, float[] stops) {
        factor = Math.max(0, Math.min(1, factor));

        // The ramp index moves down in step with the stop pair, so the pair (stops[k-1], stops[k])
        // uses ramp k-1 when there is one ramp per pair; for stops [0, 0.5, 1] and factor 0.75,
        // the first pair tried, (0.5, 1), matches with segment position 0.5 into ramp 1.
        int rampIndex = colorRamps.size() - 1;
        for (int analyticIndex = stops.length - 1; analyticIndex > 0; analyticIndex--) {
            double start = stops[analyticIndex - 1];
            double end = stops[analyticIndex];
            if (start > end) {
                double swap = start;
                start = end;
                end = swap;
            }

            // A factor on a shared stop matches the higher pair first: 0.5 above picks position 0
            // of ramp 1.
            if (start <= factor && factor <= end) {
                double factorForSegment = normalizedPosition(factor, start, end);
                return pickColor(colorRamps.get(rampIndex), factorForSegment);
            }

            rampIndex--;
        }

        return ArgbColor.fromInt(0);
    }

    protected ArgbColor pickInterpolated(double factor, ArgbColor[] colors, float[] stops) {
        factor = Math.max(0, Math.min(1, factor));
        for (int analyticIndex = stops.length - 1; analyticIndex > 0; analyticIndex--) {
            ArgbColor alphaB = colors[analyticIndex - 1];
            ArgbColor alphaC = colors[analyticIndex];
            double start = stops[analyticIndex - 1];
            double end = stops[analyticIndex];
            if (start > end) {
                ArgbColor alphaTemp = alphaB;
                alphaB = alphaC;
                alphaC = alphaTemp;
                double temp = start;
                start = end;
                end = temp;
            }

            if (start <= factor && factor <= end) {
                // Upper is the later stop color scaled by t and lower the earlier one scaled by 1
                // - t; for red 200 to 100 at t 0.25 the sum is 150 + 25 = 175, with alpha fixed at
                // 0xFF.
                ArgbColor upper = blendColor(factor, alphaC, start, end);
                ArgbColor lower = blendColorInverse(factor, alphaB, start, end);
                int swish = (upper.getAlpha() & 0xFF) + (lower.getAlpha() & 0xFF);

                return makeClampedColor(0xFF,
                        (upper.getRed() & 0xFF) + (lower.getRed() & 0xFF),
                        (upper.getGreen() & 0xFF) + (lower.getGreen() & 0xFF),
                        (upper.getBlue() & 0xFF) + (lower.getBlue() & 0xFF));
            }
        }

        return ArgbColor.fromInt(0);
    }

    protected ArgbColor blendColor(double factor, ArgbColor alpha, double start, double end) {
        return scaleColor(alpha, normalizedPosition(factor, start, end));
    }

    protected ArgbColor blendColorInverse(double factor, ArgbColor alpha, double start, double end) {
        return scaleColor(alpha, 1 - normalizedPosition(factor, start, end));
    }

    /**
     * Equal start and end divide by zero, yielding NaN or an infinity under IEEE rules.
     */
    protected double normalizedPosition(double value, double start, double end) {
        return (value - start) / (end - start);
    }

}
