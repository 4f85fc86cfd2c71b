/*
 * Builds an array of steps colors running from c1 toward c2. interpolate uses a per-channel ramp
 * when both colors are opaque and an alpha-only ramp when either alpha is zero. Otherwise it
 * blends by alpha through ColorMixer.mix.
 */
package com.belvovio.signature.internal.gradient;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

public class GradientRamp
{
    private final int steps;

    public GradientRamp(int steps)
    {
        this.steps = steps;
    }

    public ArgbColor[] interpolate(ArgbColor c1, ArgbColor c2)
    {
        if ((c1.getAlpha() & 0xFF) == 0xFF && (c2.getAlpha() & 0xFF) == 0xFF)
        {
            return interpolateLinear(c1, c2);
        }

        return interpolateMixed(c1, c2);
    }

    private ArgbColor[] interpolateLinear(ArgbColor c1, ArgbColor c2)
    {
        ArgbColor[] rval = new ArgbColor[steps];
        // step is 1/steps, so the last entry stops one step short of c2: with 256 steps and red
        // going 0 to 255, entry 255 gets (int)(254.004+0.5)=254.
        float step = 1.0f / rval.length;
        int a1 = c1.getAlpha() & 0xFF, r1 = c1.getRed() & 0xFF, g1 = c1.getGreen() & 0xFF, b1 = c1.getBlue() & 0xFF;
        int a2 = c2.getAlpha() & 0xFF, r2 = c2.getRed() & 0xFF, g2 = c2.getGreen() & 0xFF, b2 = c2.getBlue() & 0xFF;
        int aD = a2 - a1, rD = r2 - r1, gD = g2 - g1, bD = b2 - b1;

        for (int i = 0; i < rval.length; i++)
        {
            rval[i] = ArgbColor.fromArgbParts(
                    (int)(a1 + i * aD * step + 0.5),
                    (int)(r1 + i * rD * step + 0.5),
                    (int)(g1 + i * gD * step + 0.5),
                    (int)(b1 + i * bD * step + 0.5));
        }

        return rval;
    }

    private ArgbColor[] interpolateMixed(ArgbColor c1, ArgbColor c2)
    {
        int a1 = c1.getAlpha() & 0xFF, a2 = c2.getAlpha() & 0xFF;
        if (a1 == 0 || a2 == 0)
        {
            return buildRamp(a1, a2, c1, c2);
        }
        else
        {
            return interpolateBlended(c1, c2);
        }
    }

    public ArgbColor[] buildRamp(int a1, int a2, ArgbColor c1, ArgbColor c2)
    {
        // This ramp divides by steps - 1, so its first and last entries are c1 and c2 themselves.
        int steps1 = steps - 1;
        ArgbColor[] mixedPalette = new ArgbColor[steps1 + 1];
        float aD = a2 - a1;
        // Both transparent: every entry is ArgbColor.fromInt(0).
        if (a1 == 0 && a2 == 0)
        {
            for (int i = 0; i < mixedPalette.length; i++)
            {
                mixedPalette[i] = ArgbColor.fromInt(0);
            }
        }
        else if (a1 == 0)
        {
            // From a transparent c1, inner entries keep c2's color and only alpha climbs; a2=200
            // with 256 steps gives alpha (int)(200*51/255f)=40 at i=51.
            mixedPalette[0] = c1;
            mixedPalette[steps1] = c2;
            for (int i = 1; i < mixedPalette.length - 1; i++)
            {
                mixedPalette[i] = ArgbColor.withAlpha((int)(a1 + aD * ((float)i / steps1)) & 0xFF, c2);
            }
        }
        else if (a2 == 0)
        {
            mixedPalette[0] = c1;
            mixedPalette[steps1] = c2;
            for (int i = 1; i < mixedPalette.length - 1; i++)
            {
                mixedPalette[i] = ArgbColor.withAlpha((int)(a1 + aD * ((float)i / steps1)) & 0xFF, c1);
            }
        }

        return mixedPalette;
    }

    private ArgbColor[] interpolateBlended(ArgbColor c1, ArgbColor c2)
    {
        ArgbColor[] palette = new ArgbColor[steps];
        int a1 = c1.getAlpha() & 0xFF, r1 = c1.getRed() & 0xFF, g1 = c1.getGreen() & 0xFF, b1 = c1.getBlue() & 0xFF;
        int a2 = c2.getAlpha() & 0xFF, r2 = c2.getRed() & 0xFF, g2 = c2.getGreen() & 0xFF, b2 = c2.getBlue() & 0xFF;

        for (int i = 0; i < palette.length; i++)
        {
            // factor runs from 0 to (steps-1)/steps; at 0, mix gives m1=1 and m2=0, so entry 0
            // equals c1.
            float factor = (float)i / palette.length;
            palette[i] = ColorMixer.mix(a1, r1, g1, b1, a2, r2, g2, b2, 1 - factor, factor);
        }

        return palette;
    }
}
