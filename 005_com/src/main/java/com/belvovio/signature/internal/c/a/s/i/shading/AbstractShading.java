/*
 * Base for the shading functions: holds the brush and supplies the color arithmetic they share,
 * namely 256-entry ramps between neighbouring colors, lookup by a 0..1 position, and per-channel
 * scaling and clamping to 0..255.
 */
package com.belvovio.signature.internal.c.a.s.i.shading;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.gradient.GradientRamp;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.triangulation.Region;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractShading<T extends Region> implements ShadingFunction<T> {

    protected GradientBrush shadingParams;

    protected AbstractShading(GradientBrush gradientParams) {
        this.shadingParams = gradientParams;
    }

    /**
     * N colors give N - 1 ramps, ramp k running from color k to color k + 1; fewer than two colors
     * give an empty list.
     */
    protected List<ArgbColor[]> buildSegmentLuts(ArgbColor[] shadingColors) {
        List<ArgbColor[]> lookups = new ArrayList<>();

        for (int colorIndex = 0; colorIndex < shadingColors.length - 1; colorIndex++) {
            lookups.add(interpolateRamp(shadingColors[colorIndex], shadingColors[colorIndex + 1]));
        }

        return lookups;
    }

    protected ArgbColor[] interpolateRamp(ArgbColor start, ArgbColor end) {
        return new GradientRamp(256).interpolate(start, end);
    }

    protected ArgbColor pickColor(ArgbColor[] colorLut, double relativePosition) {
        // The position is clamped, then rounded to the nearest entry: 0.5 in a 256-entry ramp
        // gives round(127.5) = 128.
        int index = (int) Math.round(Math.max(0.0, Math.min(1.0, relativePosition)) * (colorLut.length - 1));
        return colorLut[index];
    }

    /**
     * Weighted mix of two channels, weightStart going to start: 200 and 100 with weight 0.25 give
     * (int)(50 + 75) = 125.
     */
    protected int blendComponents(int start, int end, double weightStart) {
        if (weightStart < 0) {
            weightStart = 0;
        }
        if (weightStart > 1) {
            weightStart = 1;
        }

        double weightEnd = 1 - weightStart;

        return clampComponent((int) ((start & 0xFF) * weightStart + (end & 0xFF) * weightEnd));
    }

    protected ArgbColor scaleColor(ArgbColor c, double factor) {
        return ArgbColor.fromArgbParts(
                scaleComponent(c.getAlpha(), factor),
                scaleComponent(c.getRed(), factor),
                scaleComponent(c.getGreen(), factor),
                scaleComponent(c.getBlue(), factor));
    }

    /**
     * The channel is masked to 0..255, multiplied, truncated and clamped, so 200 at 0.5 gives 100
     * and any result above 255 is cut to 255.
     */
    protected int scaleComponent(int component, double factor) {
        return clampComponent((int) ((component & 0xFF) * factor));
    }

    protected int clampComponent(int component) {
        return Math.min(255, Math.max(0, component));
    }

    protected ArgbColor makeClampedColor(int a, int r, int g, int b) {
        return ArgbColor.fromArgbParts(clampComponent(a), clampComponent(r), clampComponent(g), clampComponent(b));
    }

}
