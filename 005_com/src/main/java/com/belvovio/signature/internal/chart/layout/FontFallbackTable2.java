/*
 * Maps a character to a list of fallback font family names by looking it up in a fixed table of
 * Unicode code point ranges. getFallbackFonts scans the table in declaration order and returns the
 * font array of the first range whose inclusive bounds contain the character. It returns null when
 * no range does. The arrays are returned by reference, so a caller that edits one changes the
 * table for every later lookup.
 */
package com.belvovio.signature.internal.chart.layout;

class FontFallbackTable2 {
    /**
     * Bounds are inclusive on both ends and are checked in this order. The first entry has the
     * lowest start of all, which the early exit in getFallbackFonts depends on.
     */
    private static FontRange[] fontRanges = {
            new FontRange(0x0780, 0x07BF, new String[]{"MV Boli", "Thaana Unicode Akeh", "ClearlyU"}),
            new FontRange(0x07C0, 0x07FF, new String[]{"Ebrima", "DejaVu Sans", "Conakry"}),
            new FontRange(0x0800, 0x083F, new String[]{"Hebrew Samaritan"}),
            new FontRange(0x0D80, 0x0DFF, new String[]{"Iskoola Pota", "Free Sans", "Dinamina", "KaputaUnicode", "Potha"}),
            new FontRange(0x1200, 0x139F, new String[]{"Nyala", "ClearlyU"}),
            new FontRange(0x13A0, 0x13FF, new String[]{"Plantagenet Cherokee"}),
            new FontRange(0x1400, 0x167F, new String[]{"Euphemia", "Euphemia UCAS", "ClearlyU"}),
            new FontRange(0x1780, 0x17FF, new String[]{"DaunPenh", "Khmer UI", "Meiryo", "MoolBoran"}),
            new FontRange(0x1800, 0x18AF, new String[]{"Mongolian Baiti"}),
            new FontRange(0x1950, 0x197F, new String[]{"Microsoft Tai Le"}),
            new FontRange(0x1980, 0x19DF, new String[]{"Microsoft New Tai Lue", "Dai Banna SIL"}),
            new FontRange(0x19E0, 0x19FF, new String[]{"DaunPenh", "Khmer UI", "Meiryo", "MoolBoran"}),
            new FontRange(0x2C00, 0x2C5F, new String[]{"Segoe UI Symbol"}),
            new FontRange(0x2D30, 0x2D7F, new String[]{"Ebrima"}),
            new FontRange(0x2D80, 0x2DDF, new String[]{"Nyala"}),
            new FontRange(0x2E80, 0x2EFF, new String[]{"Meiryo", "Meiryo UI"}),
            new FontRange(0x2F00, 0x2FDF, new String[]{"Meiryo", "Meiryo UI"}),
            new FontRange(0x2FF0, 0x2FFF, new String[]{"SimSun", "SimHei", "NSimSun", "KaiTi", "FangSong"}),
            new FontRange(0x31A0, 0x31BF, new String[]{"Microsoft JhengHei", "Microsoft YaHei"}),
            new FontRange(0x31C0, 0x31EF, new String[]{"MingLiU", "MingLiU_HKSCS", "PMingLiU"}),
            new FontRange(0x31F0, 0x31FF, new String[]{"Meiryo", "Microsoft JhengHei", "Microsoft YaHei"}),
            new FontRange(0x3400, 0x4DBF, new String[]{"MingLiU", "Microsoft JhengHei", "Microsoft YaHei", "KaiTi", "FangSong"}),
            new FontRange(0x4DC0, 0x4DFF, new String[]{"Segoe UI Symbol", "DejaVu Sans"}),
            new FontRange(0xA000, 0xA4CF, new String[]{"Microsoft Yi Baiti"}),
            new FontRange(0xAC00, 0xD7AF, new String[]{"Batang", "Dotum", "Gulim", "Gungsuh"}),
            new FontRange(0xA500, 0xA63F, new String[]{"Ebrima"}),
            new FontRange(0xA840, 0xA87F, new String[]{"Microsoft PhagsPa"}),
            new FontRange(0x10480, 0x104AF, new String[]{"Ebrima"}),
            new FontRange(0x1D400, 0x1D7FF, new String[]{"Cambria Math"})
    };


    public static String[] getFallbackFonts(char symbol) {
        // Any char below the first range's start, such as 'A' (0x41), which is below 0x0780,
        // returns null without scanning.
        if (symbol < fontRanges[0].getRangeStart()) {
            return null;
        }

        // This is a linear scan; for example, U+0D85 falls in 0x0D80–0x0DFF and returns the five
        // names of that entry.
        for (FontRange range : fontRanges) {
            if (symbol >= range.getRangeStart() && symbol <= range.getRangeEnd()) {
                return range.getFontNames();
            }
        }

        // Reached for chars that lie in a gap between listed ranges, such as U+0900, which falls
        // between 0x083F and 0x0D80.
        return null;
    }

    /**
     * Holds one inclusive code point range and its font names; the fields are assigned only in the
     * constructor and are read through final getters.
     */
    private static class FontRange {
        private int rangeStart;
        private int rangeEnd;
        private String[] fontNames;

        public final int getRangeStart() {
            return this.rangeStart;
        }

        public final int getRangeEnd() {
            return this.rangeEnd;
        }

        public final String[] getFontNames() {
            return this.fontNames;
        }

        public FontRange(int rangeStart, int rangeEnd, String[] fontNames) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            this.fontNames = fontNames;
        }
    }
}
