/*
 * Base for shadings driven by the brush blend: it copies the blend positions and factors at
 * construction, maps distances onto stop values, builds one ramp per factor pair and looks colors
 * up by which pair brackets a factor. Subclasses build their ramps from field initializers, which
 * run after this constructor, so both arrays are already set.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.gradient.ColorMixer;
import com.belvovio.signature.internal.gradient.GradientRamp;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.triangulation.Region;
import com.belvovio.signature.internal.c.a.s.i.triangulation.TriangleCell;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractStopShading<T extends Region> extends AbstractShading<T> {

    /**
     * Blend positions; they weight the two brush colors at each stop.
     */
    protected float[] stopOffsets;
    /**
     * Blend factors; neighbouring pairs of them select the ramp in pickColorAt.
     */
    protected float[] stopValues;

    protected AbstractStopShading(GradientBrush data) {
        super(data);
        stopOffsets = data.getBlend().getPositions();
        stopValues = data.getBlend().getFactors();
    }

    protected ArgbColor blendSegment(double dist, ArgbColor color, double ptStart, double ptEnd, double stopStart, double stopEnd) {
        double stop = segmentPosition(dist, ptStart, ptEnd, stopStart, stopEnd);
        return scaleColor(color, stop);
    }

    protected ArgbColor blendSegmentInverse(double dist, ArgbColor color, double ptStart, double ptEnd, double stopStart, double stopEnd) {
        double stop = segmentPosition(dist, ptStart, ptEnd, stopStart, stopEnd);
        return scaleColor(color, 1 - stop);
    }

    /**
     * Linear map of dist from [ptStart, ptEnd] onto [stopStart, stopEnd]; both branches give the
     * same value, e.g. dist 0.5 over 0..1 with stops 0.8 and 0.2 gives 0.2 + 0.5 * 0.6 = 0.5.
     */
    protected double segmentPosition(double dist, double ptStart, double ptEnd, double stopStart, double stopEnd) {
        if (stopStart <= stopEnd) {
            return stopStart + (dist - ptStart) / (ptEnd - ptStart) * (stopEnd - stopStart);
        } else {
            return stopEnd + (1 - (dist - ptStart) / (ptEnd - ptStart)) * (stopStart - stopEnd);
        }
    }

    /**
     * One ramp per neighbouring factor pair, running between mixes of the brush colour and
     * colors[0] weighted by each position. The ramp size follows the factor change: 0.2 to 0.7
     * gives ceil(0.5 * 256) = 128, and equal factors give 1. An empty factor array makes the
     * ArrayList capacity -1, which throws.
     */
    protected List<ArgbColor[]> buildSegmentColors() {
        final int COLOR_RAMP_SEGMENT = 256;

        ArgbColor color1 = shadingParams.getColor();
        ArgbColor color2 = shadingParams.getColors()[0];
        List<ArgbColor[]> colors = new ArrayList<>(stopValues.length - 1);

        for (int i = 0; i < stopValues.length - 1; i++) {
            float alpha1 = stopValues[i];
            float alpha2 = stopValues[i + 1];
            float offset1 = stopOffsets[i];
            float offset2 = stopOffsets[i + 1];

            ArgbColor alphaB = ColorMixer.mix(color1, color2, offset1, 1 - offset1);
            ArgbColor alphaC = ColorMixer.mix(color1, color2, offset2, 1 - offset2);

            // At least one entry, so pickColor always has an index to read.
            int rampSegment = Math.max(1, (int) Math.ceil(Math.abs(alpha2 - alpha1) * COLOR_RAMP_SEGMENT));
            colors.add(new GradientRamp(rampSegment).interpolate(alphaB, alphaC));
        }

        return colors;
    }

    protected ArgbColor pickColorAt(List<ArgbColor[]> pieceColors, TriangleCell region, double factor) {
        factor = Math.max(0, Math.min(1, factor));

        // The pair (stopValues[i-1], stopValues[i]) uses ramp i-1, as built above; pairs are tried
        // from the last one down.
        for (int i = stopValues.length - 1; i > 0; i--) {
            double start = stopValues[i - 1];
            double end = stopValues[i];

            if (start <= factor && factor <= end) {
                // Equal factors give position 0 instead of dividing by zero.
                return pickColor(pieceColors.get(i - 1), end == start ? 0 : (factor - start) / (end - start));
            }
            if (end <= factor && factor <= start) {
                // A falling pair is measured from its start: factors [0, 1, 0.4] with factor 0.7
                // reach (1 - 0.7) / 0.6 = 0.5 in ramp 1.
                return pickColor(pieceColors.get(i - 1), (start - factor) / (start - end));
            }
        }

        return ArgbColor.fromInt(0);
    }

}
