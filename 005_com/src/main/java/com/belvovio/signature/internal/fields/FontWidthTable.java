/*
 * Estimates text width from a static table of per-font width factors. Font names missing from the
 * table use a factor of 100.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringIntMap;

final class FontWidthTable {
    private static StringIntMap widths;

    static {
        widths = new StringIntMap();
        widths.add("Arial", 88);
        widths.add("Calibri", 106);
        widths.add("Century", 92);
        widths.add("Consolas", 110);
        widths.add("Courier New", 120);
        widths.add("Times New Roman", 80);
    }

    /**
     * Uses integer arithmetic. For "Arial" with length 10 and width 4, both flags false: (10*88 +
     * 4*100)/400 = 1280/400 = 3. With flag1 true: (10*100 + 4*200)/400 = 1800/400 = 4.
     */
    static int estimateWidth(String string, int length, int width, boolean flag, boolean flag1) {
        return (length * (flag || flag1 ? 100 : getFontWidth(string)) + width * (flag1 ? 200 : 100)) / 400;
    }

    static int getFontWidth(String string) {
        return widths.containsKey(string) ? widths.get(string) : 100;
    }
}
