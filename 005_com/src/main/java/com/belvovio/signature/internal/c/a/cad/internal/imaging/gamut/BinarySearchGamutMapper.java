package com.belvovio.signature.internal.c.a.cad.internal.imaging.gamut;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.system.color.ColorSpaceConverter;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;

/**
 * The binary search gamut mapper.
 * <p>Maps color to gamut.</p>
 */
public class BinarySearchGamutMapper implements GamutMapper {
    /**
     * Maps the specified color to gamut.
     *
     * @param colorLab the color in the Lab color space.
     * @param checker  the gamut checker.
     * @param gamutMappingContext the gamut mapping context.
     */
    @Override
    public void mapColor(float[] colorLab, GamutChecker checker, GamutMappingContext gamutMappingContext) {
        // A color already in gamut is left unchanged, and in that case the context is never
        // checked for null.
        if (checker.isInGamut(colorLab)) {
            return;
        }

        if (gamutMappingContext == null) {
            throw new ArgumentNullException2("gamutMappingContext");
        }

        // Works on a copy, so normalizeLab does not touch the caller's array. The input is written
        // back only at the end.
        float[] lab = new float[3];
        System.arraycopy(colorLab, 0, lab, 0, lab.length);
        ColorSpaceConverter.normalizeLab(lab);

        float[] lch = ColorSpaceConverter.labToLch(lab);

        float l = lch[0];
        float c = lch[1];
        float h = lch[2];

        // Despite its name, this holds the cusp's L* value, which is the apex used for the search
        // below.
        float cuspChroma = gamutMappingContext.cuspChroma(h);
        // Angle of the original color as seen from the cusp. For example, with a cusp at L 60 and
        // a color at L 50, C 10, atan2(10, 10) gives 45 degrees.
        float hueOffset = (float) (MathUtils.atan2(c, (cuspChroma - l)) * 180.0 / Math.PI);
        float cuspChromaInGamut = -1;
        float lightnessInGamut = -1;
        float cuspChromaOutGamut = -1;
        float lightnessOutGamut = -1;

        float currentLightness = cuspChroma;
        float lightness = l;
        float currentHue = gamutMappingContext.maxChroma(h, lightness);

        // No boundary point exists for this hue and lightness.
        if (currentHue < 0) {
            return;
        }

        // Ends once boundary points within 0.005 degrees have been found on both sides of that
        // angle, or once a step no longer changes the lightness. There is no iteration cap.
        while (true) {
            // Binary search over lightness for boundary points whose angle seen from the cusp matches the original color's angle.

            double hueDiff = (float) MathUtils.atan2(currentHue, (cuspChroma - lightness)) * 180.0 / Math.PI - hueOffset;

            if (hueDiff <= 0) {
                if (MathUtils.abs(hueDiff) <= 0.005f) {
                    cuspChromaInGamut = currentHue;
                    lightnessInGamut = lightness;
                    if (cuspChromaOutGamut >= 0) {
                        break;
                    }
                }

                float previousLightness = lightness;
                // Steps up by half the gap to the previous lightness. For example, going from 50
                // with a previous value of 60 gives 55, and the next step is 2.5.
                lightness += (float) (MathUtils.abs(currentLightness - lightness) / 2.0);
                currentLightness = previousLightness;
            } else {
                if (MathUtils.abs(hueDiff) <= 0.005f) {
                    cuspChromaOutGamut = currentHue;
                    lightnessOutGamut = lightness;
                    if (cuspChromaInGamut >= 0) {
                        break;
                    }
                }

                float previousLightness = lightness;
                // Mirror of the upward step: moves down by half the gap to the previous lightness.
                lightness -= (float) (MathUtils.abs(currentLightness - lightness) / 2.0);
                currentLightness = previousLightness;
            }

            if (lightness == currentLightness) {
                break;
            }

            currentHue = gamutMappingContext.maxChroma(h, lightness);
        }

        // Intersect the line from the cusp lightness through the original color with the line
        // through the two boundary points found above.
        double slopeQp = (cuspChroma - l) / (0.0 - c);
        double constantQ = l - slopeQp * c;
        double slopeP = (lightnessOutGamut - lightnessInGamut) / (cuspChromaOutGamut - cuspChromaInGamut);
        double constantP = lightnessInGamut - slopeP * cuspChromaInGamut;
        // Chroma where the two lines meet. newL is read off the cusp line at that chroma.
        double x = (constantP - constantQ) / (slopeQp - slopeP);
        float newL = (float) (slopeQp * x + constantQ);
        float newC = (float) x;
        // If the search stalled before both sides were found, the last boundary point is used.
        boolean stalled = cuspChromaInGamut < 0 || cuspChromaOutGamut < 0;
        lch[0] = stalled ? lightness : newL;
        lch[1] = stalled ? currentHue : newC;
        lch[2] = h;

        float[] newLab = ColorSpaceConverter.lchToLab(lch);
        // Clamped before it overwrites the caller's array in place; the hue is kept unchanged.
        ColorSpaceConverter.clampLab(newLab);

        System.arraycopy(newLab, 0, colorLab, 0, newLab.length);
    }

}
