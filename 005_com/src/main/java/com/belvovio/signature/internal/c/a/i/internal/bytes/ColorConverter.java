/*
 * Converts between packed ARGB ints and Color2 objects in both directions. It also exposes two
 * fixed ARGB values, read from known Color2 entries when the class loads.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Color2;

public final class ColorConverter {
    public static final int emptyColorArgb = Color2.ofKnownId164().toArgb();
    public static final int defaultColorArgb = Color2.ofKnownId35().toArgb();

    public static int getEmptyColorArgb() {
        return emptyColorArgb;
    }

    public static int getDefaultColorArgb() {
        return defaultColorArgb;
    }

    public static Color2[] toColors(int[] colorArgb) {
        // Null maps to null; otherwise each int becomes one Color2 through fromArgb.
        if (colorArgb == null) return null;
        Color2[] colors = new Color2[colorArgb.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color2.fromArgb(colorArgb[i]);
        }
        return colors;
    }

    public static int[] toArgbArray(Color2[] colors) {
        // Null maps to null, and a null element in colors throws NullPointerException at toArgb.
        if (colors == null) return null;
        int[] argb = new int[colors.length];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = colors[i].toArgb();
        }
        return argb;
    }
}
