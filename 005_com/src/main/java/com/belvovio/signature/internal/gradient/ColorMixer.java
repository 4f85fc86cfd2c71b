/*
 * Blends two ARGB colors by weights. Each color's channels count in proportion to its share of the
 * combined alpha, and every result channel is clamped to 0..255.
 */
package com.belvovio.signature.internal.gradient;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;

public class ColorMixer
{
    private static ProfileTransform primaryOrder = new ProfileTransform();
    private static ProfileTransform secondaryOrder;

    static
    {
        primaryOrder.addProfileStream(IccProfiles.getSwopProfile().getProfileData());
        primaryOrder.addProfileStream(IccProfiles.getSystemProfile().getProfileData());
        secondaryOrder = new ProfileTransform();
        secondaryOrder.addProfileStream(IccProfiles.getSystemProfile().getProfileData());
        secondaryOrder.addProfileStream(IccProfiles.getSwopProfile().getProfileData());
    }

    public static ArgbColor mix(int a1, int r1, int g1, int b1, int a2, int r2, int g2, int b2, double f1, double f2)
    {
        // Example: a1=255, r1=255, a2=85, r2=0 and f1=f2=0.5 give totalAlpha 170, m1=0.75, m2=0.25
        // and red (int)(191.25+0.5)=191. The total is truncated to int before the divisions.
        int totalAlpha = (int)((a1 * f1 + a2 * f2));

        double m1 = a1 * f1 / totalAlpha;
        double m2 = a2 * f2 / totalAlpha;

        return createColor(totalAlpha, (int)(m1 * r1 + m2 * r2 + 0.5), (int)(m1 * g1 + m2 * g2 + 0.5), (int)(m1 * b1 + m2 * b2 + 0.5));
    }

    public static ArgbColor mix(ArgbColor c1, ArgbColor c2, double weight1, double weight2)
    {
        // Each channel is masked to its low eight bits first, so the arithmetic sees 0..255.
        return mix(c1.getAlpha() & 0xFF, c1.getRed() & 0xFF, c1.getGreen() & 0xFF, c1.getBlue() & 0xFF, c2.getAlpha() & 0xFF, c2.getRed() & 0xFF, c2.getGreen() & 0xFF, c2.getBlue() & 0xFF, weight1, weight2);
    }

    private static int clamp(int value)
    {
        return Math.min(255, Math.max(0, value));
    }

    private static ArgbColor createColor(int a, int r, int g, int b)
    {
        return ArgbColor.fromArgbParts(clamp(a), clamp(r), clamp(g), clamp(b));
    }
}
