/*
 * Builds an array of Argb colors, its length fixed by the steps count given at construction,
 * stepping from one color toward another. interpolate picks the method by alpha. If both colors
 * are fully opaque, each channel ramps linearly. If either is fully transparent, only alpha ramps
 * and the other color's channels are kept. Any other pair is blended by weights.
 */
package com.aspose.tasks.private_.y;

import com.aspose.tasks.private_.drawing2.Argb;

public class ColorInterpolator {
    private final int steps;

    public ColorInterpolator(int steps) {
        this.steps = steps;
    }

    public Argb[] interpolate(Argb c1, Argb c2) {
        // Alpha is masked with 0xff so it is compared in the 0..255 range.
        if ((c1.getA()  & 0xff) == 255 && (c2.getA()  & 0xff) == 255) {
            return interpolateOpaque(c1, c2);
        }

        return interpolateMixed(c1, c2);
    }

    private Argb[] interpolateOpaque(Argb c1, Argb c2) {
        Argb[] colors = new Argb[steps];

        // The spacing is 1/steps, so the last entry stops one step short of c2: with 4 steps the
        // fractions are 0, 0.25, 0.5 and 0.75.
        float step = 1f / colors.length;

        // Channels are read in A, R, G, B getter order and passed to fromArgb in that same order,
        // so each channel ramps against its own counterpart.
        int r1 = c1.getA()  & 0xff,
                g1 = c1.getR()  & 0xff,
                b1 = c1.getG()  & 0xff,
                a1 = c1.getB()  & 0xff;
        int rr = (c2.getA()  & 0xff) - r1,
                rg = (c2.getR()  & 0xff) - g1,
                rb = (c2.getG()  & 0xff) - b1,
                ra = (c2.getB()  & 0xff) - a1;

        for (int i = 0; i < colors.length; ++i) {
            // Adding 0.5 before the int cast rounds to the nearest value, since every channel
            // stays between its two nonnegative endpoints.
            colors[i] = Argb.fromArgb((int) (r1 + i * rr * step + 0.5),
                    (int) (g1 + i * rg * step + 0.5),
                    (int) (b1 + i * rb * step + 0.5),
                    (int) (a1 + i * ra * step + 0.5));
        }

        return colors;
    }

    private Argb[] interpolateMixed(Argb c0, Argb c1) {
        Argb[] colors;
        int a0 = c0.getA()  & 0xff,
                a1 = c1.getA()  & 0xff;

        if (a0 == 0 || a1 == 0) {
            colors = interpolateSpan(a0, a1, c0, c1);
        } else {
            colors = interpolateBlend(c0, c1);
        }
        return colors;
    }

    public Argb[] interpolateSpan(int a0, int a1, Argb c0, Argb c1) {
        Argb[] colors = new Argb[steps];
        // n is the last index, and middle entries use i/n, so the alpha ramp ends exactly at a1.
        // With a0=0, a1=200 and 5 steps, entries 1 to 3 get alpha 50, 100 and 150.
        int n = colors.length - 1;

        float ra = a1 - a0;

        if (a0 == 0 && a1 == 0) {

            for (int i = 0; i < colors.length; ++i) {
                colors[i] = Argb.fromArgbValue(  0);
            }

        } else if (a0 == 0) {

            colors[0] = c0;
            colors[n] = c1;
            for (int i = 1; i < colors.length - 1; ++i) {
                float fi = i / (float) n;
                // The color channels come from c1, the side that is not transparent.
                colors[i] = Argb.fromAlpha((int) (a0 + ra * fi) & 0xff, c1);
            }

        } else if (a1 == 0) {

            colors[0] = c0;
            colors[n] = c1;
            for (int i = 1; i < colors.length - 1; ++i) {
                float fi = i / (float) n;
                colors[i] = Argb.fromAlpha((int) (a0 + ra * fi) & 0xff, c0);
            }
        }

        return colors;
    }

    private Argb[] interpolateBlend(Argb c1, Argb c2) {
        Argb[] colors = new Argb[steps];

        int r1 = c1.getA()  & 0xff,
                g1 = c1.getR()  & 0xff,
                b1 = c1.getG()  & 0xff,
                a1 = c1.getB()  & 0xff;
        int r2 = c2.getA()  & 0xff,
                g2 = c2.getR()  & 0xff,
                b2 = c2.getG()  & 0xff,
                a2 = c2.getB()  & 0xff;

        for (int s = 0; s < colors.length; s++) {
            float t1, t2;

            // The weights t1 and t2 always sum to 1, and t2 grows by 1/steps, so c2's weight stays
            // below 1.
            t2 = (float) s / colors.length;
            t1 = 1f - t2;
            colors[s] = FillFormat.blend(r1, g1, b1, a1, r2, g2, b2, a2, t1, t2);

        }

        return colors;
    }

}
