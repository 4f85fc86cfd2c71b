package com.belvovio.signature.internal.c.a.cad.internal.imaging.gamut;

/**
 * Gamut mapping context
 */
public interface GamutMappingContext{
    /**
     * Clips the color to the border of a gamut.
     *
     * @param colorLab the color in the Lab
     * @param checker  the gamut checker.
     */
    void clipToBoundary(float[] colorLab, GamutChecker checker);
    /**
     * Gets the maximum chroma value for the specified hue and lightness.
     *
     * @param hue       the hue in LCh color space.
     * @param lightness the lightness.
     * @return a maximum chroma value for this hue and lightness, or a negative value if there is none.
     */
    float maxChroma(float hue, float lightness);
    /**
     * Calculates the L* value of the cusp color for the specified hue.
     *
     * @param hue the hue in LCh color space.
     * @return the L* value of the cusp color.
     */
    float cuspChroma(float hue);
}
