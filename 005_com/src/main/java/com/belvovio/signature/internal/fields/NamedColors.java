/*
 * Keeps one two-way table between 17 lowercase color names and Brush2 constants, filled once in
 * the static block. parseNamedColor returns Brush2.EMPTY for an unknown name. nameOf returns an
 * empty string for a color not in the table, and ColorFormat.formatColor takes that as the signal
 * to write hex instead.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.NamedColorMap;

final class NamedColors {
    private static NamedColorMap colorMap;

    static Brush2 parseNamedColor(String colorName) {
        return (Brush2) colorMap.getValueOrDefault(colorName, Brush2.EMPTY);
    }

    static String nameOf(Brush2 color) {
        return colorMap.getKeyOrDefault(color, "");
    }

    static {
        colorMap = new NamedColorMap();
        // "none" maps to Brush2.NONE, so it parses like any other listed name rather than falling
        // to the EMPTY default.
        colorMap.add("none", Brush2.NONE);
        colorMap.add("maroon", Brush2.MAROON);
        colorMap.add("red", Brush2.RED);
        colorMap.add("yellow", Brush2.YELLOW);
        colorMap.add("olive", Brush2.OLIVE);
        colorMap.add("purple", Brush2.PURPLE);
        colorMap.add("fuchsia", Brush2.FUCHSIA);
        colorMap.add("white", Brush2.WHITE);
        colorMap.add("lime", Brush2.LIME);
        colorMap.add("green", Brush2.GREEN);
        colorMap.add("navy", Brush2.NAVY);
        colorMap.add("blue", Brush2.BLUE);
        colorMap.add("aqua", Brush2.AQUA);
        colorMap.add("teal", Brush2.TEAL);
        colorMap.add("black", Brush2.BLACK);
        colorMap.add("silver", Brush2.SILVER);
        colorMap.add("gray", Brush2.GRAY);
    }
}
