package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.Color2;

public final class ArgbColors {
    /**
     * Set once in the static block from Color2.getPredefinedColor2().
     */
    public static final int firstArgb;
    /**
     * Set once in the static block from Color2.getPredefinedColor1().
     */
    public static final int secondArgb;

    public static int getFirstArgb() {
        return firstArgb;
    }

    public static int getSecondArgb() {
        return secondArgb;
    }

    /**
     * Returns null for null input and an empty array for empty input.
     */
    public static Color2[] toColors(int[] argb) {
        if (argb == null) {
            return null;
        }
        Color2[] colors = new Color2[argb.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color2.fromArgb(argb[i]);
        }
        return colors;
    }

    public static int[] toArgbArray(Color2[] colors) {
        if (colors == null) {
            return null;
        }
        int[] argb = new int[colors.length];
        for (int i = 0; i < argb.length; i++) {
            // A null element throws here.
            argb[i] = colors[i].toArgb();
        }
        return argb;
    }

    static {
        firstArgb = Color2.getPredefinedColor2().toArgb();
        secondArgb = Color2.getPredefinedColor1().toArgb();
    }
}
