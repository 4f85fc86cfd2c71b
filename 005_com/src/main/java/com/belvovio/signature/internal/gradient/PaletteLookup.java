/*
 * Precomputes a color table for a gradient given by color stops and answers lookups by a factor in
 * 0..1. Two stops use a 256-entry GradientRamp. More stops choose a segment count from the stop
 * count and maxSpan, sample the stops at evenly spaced points, and resample those points into a
 * larger table. lookupColor clamps the factor, picks the nearest entry and, if gammaCorrected,
 * passes it through ImageMath.applyGamma with exponent 1/2.2.
 */
package com.belvovio.signature.internal.gradient;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.gradient.ColorStops;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;

public class PaletteLookup
{
    private final ArgbColor[] lookup;
    private final boolean gammaCorrected;

    public PaletteLookup(double maxSpan, ColorStops colorStops, boolean gammaCorrected)
    {
        ArgbColor[] colors = colorStops.getColors();
        int divisions = colors.length - 1;
        if (divisions == 1)
        {
            lookup = new GradientRamp(256).interpolate(colors[0], colors[1]);
        }
        else
        {
            int steps = chooseTableSize(divisions, maxSpan);
            lookup = buildTable(colorStops.getColors(), colorStops.getFactors(), steps);
        }

        this.gammaCorrected = gammaCorrected;
    }

    /**
     * Three stops give 16; four give 16 below a span of 128, else 64; more give 16, 64 or 256,
     * split at 128 and 512.
     */
    private int chooseTableSize(int divisions, double maxSpan)
    {
        if (divisions == 2) // 3 colors
        {
            return 16;
        }

        if (divisions == 3) // 4 colors
        {
            if (maxSpan < 128)
            {
                return 16;
            }

            return 64;
        }

        if (maxSpan < 128)
        {
            return 16;
        }

        if (maxSpan < 512)
        {
            return 64;
        }

        return 256;
    }

    public ArgbColor[] buildTable(ArgbColor[] stopColors, float[] stopFactors, int divisions)
    {
        // Alters the caller's array in place, so [0, 0.6, 0.4, 1] becomes [0, 0.6, 0.6, 1]; the
        // forward-only search in interpolateStops relies on this order.
        makeMonotonic(stopFactors);

        // For the 16, 64 and 256 that chooseTableSize yields, the product is at least 4096, so the
        // table from the constructor has 4096 entries.
        int tableSize = Math.min(4096, divisions * 256);
        ArgbColor[] denseColors = interpolateStops(divisions + 1, stopColors, stopFactors);

        return resample(tableSize, denseColors, (double)tableSize / divisions);
    }

    private void makeMonotonic(float[] stopFactors)
    {
        for (int i = 0; i < stopFactors.length - 1; i++)
        {
            float factor = stopFactors[i];
            if (stopFactors[i + 1] < factor)
            {
                stopFactors[i + 1] = factor;
            }
        }
    }

    private ArgbColor[] interpolateStops(int length, ArgbColor[] stopColors, float[] stopFactors)
    {
        ArgbColor[] denseColors = new ArgbColor[length];
        for (int i = 0, colorIndex = 0; i < denseColors.length; i++)
        {
            double factor = i / (double)(denseColors.length - 1.0);
            // Sample factors rise with i, so the search only moves forward; the last stop factor
            // must reach 1.0 or the final sample runs past the array.
            while (stopFactors[colorIndex + 1] < factor)
            {
                ++colorIndex;
            }

            ArgbColor color1 = stopColors[colorIndex], color2 = stopColors[colorIndex + 1];
            double factor1 = stopFactors[colorIndex], factor2 = stopFactors[colorIndex + 1];
            double blendFactor = (factor - factor1) / (factor2 - factor1);

            denseColors[i] = ColorMixer.mix(color1, color2, 1.0 - blendFactor, blendFactor);
        }

        return denseColors;
    }

    private ArgbColor[] resample(int length, ArgbColor[] denseColors, double divStepRevert)
    {
        ArgbColor[] resampledColors = new ArgbColor[length];
        ArgbColor color1 = denseColors[0], color2 = denseColors[1];
        int divIndex = 0;
        double divStart = 0;
        for (int i = 0; i < resampledColors.length; i++)
        {
            // With 16 segments the step is 256: i=256 still uses segment 0 at factor 1.0, i=257
            // moves to segment 1 at factor 1/256, and i=4095 ends in segment 15.
            if ((divIndex + 1) * divStepRevert < i)
            {
                divStart = (++divIndex) * divStepRevert;
                color1 = denseColors[divIndex];
                color2 = denseColors[divIndex + 1];
            }

            double factor = (i - divStart) / divStepRevert;
            resampledColors[i] = ColorMixer.mix(color1, color2, 1.0 - factor, factor);
        }

        return resampledColors;
    }

    public ArgbColor lookupColor(double factor)
    {
        factor = Math.max(Math.min(factor, 1.0), 0.0);
        // With 4096 entries, factor 0.5 gives round(2047.5)=2048.
        ArgbColor rval = lookup[(int)Math.round(factor * (lookup.length - 1))];
        if (gammaCorrected)
        {
            rval = ArgbColor.fromInt(ImageMath.applyGamma(rval.toArgb(), 1.0 / 2.2));
        }

        return rval;
    }
}
