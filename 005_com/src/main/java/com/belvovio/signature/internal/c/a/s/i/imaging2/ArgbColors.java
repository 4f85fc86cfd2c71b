package com.belvovio.signature.internal.c.a.s.i.imaging2;

import java.awt.Color;

/**
 * Helpers for ARGB color values.
 */
public class ArgbColors {
    /**
     * Private and never assigned in this class, so getDefaultArgb always returns 0.
     */
    private static int defaultArgb;

    /**
     * Gets the default argb.
     *
     * @return the default argb
     */
    public static int getDefaultArgb() {
        return defaultArgb;
    }

    /**
     * From RGB.
     *
     * @param red the red
     * @param g the g
     * @param b the b
     * @return Color
     */
    public static Color fromRgb(int red, int g, int b) {
        // Alpha is fixed at 255; java.awt.Color throws IllegalArgumentException for a component
        // outside 0 to 255.
        return new Color(red, g, b, 0xFF);
    }

    /**
     * Converts argb to its int value.
     *
     * @param color Color value.
     * @return Integer value.
     */
    public static int toArgb(Color color) {
        return color.getRGB();
    }

    /**
     * Packs ARGB components into a single int.
     *
     * @param a Alpha channel
     * @param r Red channel
     * @param g Green channel
     * @param b Blue channel
     * @return Packed color as int.
     */
    public static int packArgb(int a, int r, int g, int b) {
        // Each component is masked to its low 8 bits, so out-of-range values wrap instead of
        // throwing: packArgb(255, 255, 0, 0) is 0xFFFF0000, and r = 256 packs as 0.
        return ((a & 0xFF) << 0x18) | ((r & 0xFF) << 0x10) | ((g & 0xFF) << 8) | ((b & 0xFF) << 0);
    }

    /**
     * Packs RGB components into a single int.
     *
     * @param red Red channel
     * @param g Green channel
     * @param b Blue channel
     * @return Packed color as int.
     */
    public static int packRgb(int red, int g, int b) {
        return packArgb(0xFF, red, g, b);
    }
}
