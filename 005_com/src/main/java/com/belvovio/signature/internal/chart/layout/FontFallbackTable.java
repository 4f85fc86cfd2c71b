/*
 * Picks ordered lists of fallback font names from a charset byte, a packed byte whose high nibble
 * picks a row and low nibble a column, and optional panose bytes; it also converts panose bytes to
 * and from strings. The static initializer builds fontCache, where grid 0 is the default: every
 * charset without its own grid points at grid 0, and empty cells in the other grids are copied
 * from it. selectFallbackFonts checks the panose bytes first, choosing a list by family kind, and
 * otherwise looks up the grid cell for the charset, row and column. Charset 1 with row and column
 * 0 takes a name-table path. All of this depends on the static initializer having run to
 * completion.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.ms.System.BitConverter;
import com.belvovio.signature.internal.chart.layout.ms.System.ByteHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.text.collation.Culture;

class FontFallbackTable
{
    // Indexed by charset, then by row (pitch/family nibble) and column (pitch kind).
    private static final String[][][][] fontCache = new String[256][][][];
    /**
     * Fills every cell of grid 0 before its overrides are applied, is returned for panose family
     * kinds outside 2 to 5, and is also placed into several charset-specific cells.
     */
    private static final String[] defaultFonts = {"Arial", "MS Gothic", "Gulim", "Arial Unicode"};
    private static final String[] courierFonts = {
            "Courier", "Courier New", "MS Mincho", "Batang", "Arial Unicode"};
    private static final String[] timesFonts = {
            "Times New Roman", "MS Mincho", "Batang", "Arial Unicode"};
    /**
     * The sans-serif, script and decorative lists are returned only when charset is 0; symbolFonts
     * is returned for panose family kind 5 whatever the charset.
     */
    private static final String[] sansSerifFonts = {
            "Microsoft YaHei", "Tahoma", "Verdana", "Arial", "MS Gothic"};
    private static final String[] scriptFonts = {
            "Vivaldi", "Segoe Marker", "Vladimir Script", "Viner Hand ITC", "Informal Roman", "Parchment"};
    private static final String[] decorativeFonts = {
            "Jokerman", "Juice ITC", "Niagara Engraved", "Harrington", "Playbill", "Colonna MT", "Bodoni MT Poster Compressed"};
    private static final String[] symbolFonts = {"Wingdings"};

    /**
     * These shared arrays go by reference into many cells, so one instance can be returned for
     * several charsets; callers must treat every returned array as read-only.
     */
    private static final String[] cambriaFonts = {"DaunPenh", "Cambria", "Arial", "MS Mincho"};
    private static final String[] cambriaTimesFonts = {"DaunPenh", "Cambria", "Times New Roman", "MS Mincho"};
    private static final String[] gabrielaFonts = {"Gabriola", "Times New Roman", "MS Mincho"};
    private static final String[] pMingLiuFonts = {"PMingLiU", "Times New Roman"};
    private static final String[] mingLiuFonts = {"MingLiU", "Courier New"};
    private static final String[] jhengHeiFonts = {"Microsoft JhengHei", "Calibri", "Arial"};
    private static final String[] simSunFonts = {"SimSun", "Times New Roman"};
    private static final String[] simSunCourierFonts = {"SimSun", "Courier New"};
    private static final String[] yaHeiArialFonts = {"Microsoft YaHei", "Arial"};
    private static final String[] gulimArialFonts = {"Gulim", "Arial"};
    private static final String[] gulimCheFonts = {"GulimChe", "Courier New"};
    private static final String[] batangTimesFonts = {"Batang", "Times New Roman"};
    private static final String[] batangCheFonts = {"BatangChe", "Courier New"};
    private static final String[] msPGothicFonts = {"MS PGothic", "Arial"};
    private static final String[] msGothicCourierFonts = {"MS Gothic", "Courier New"};
    private static final String[] msPMinchoFonts = {"MS PMincho", "Times New Roman"};
    private static final String[] msMinchoCourierFonts = {"MS Mincho", "Courier New"};
    /**
     * Assigned as the last step of the static initializer and read only by chineseFallbackFonts.
     */
    private static final NameTable chineseFontMapper;

    /**
     * Row and column are clamped into the 6-by-3 grid. For example, 0x28 gives row 2 and low
     * nibble 8, which maps to column 1, while 0x35 gives row 3 and low nibble 5, which maps to
     * column 0. Panose bytes, when present and non-zero, take precedence over the charset grid
     * lookup.
     */
    public static String[] selectFallbackFonts(byte charset, int codePageNibble, byte[] panose, String fontName) {
        int row = codePageNibble >> 4;
        if (row > 5) {
            row = 0;
        }

        // Only low nibbles 0, 1 and 2 keep their own column. Nibble 8 goes to column 1, and every
        // other value above 2 goes to column 0.
        int columnIdx = codePageNibble & 15;
        if (columnIdx > 2) {
            columnIdx = columnIdx == 8 ? 1 : 0;
        }

        // A panose array with some non-zero byte but a first byte of 0 or 1 yields a new
        // one-element list. An all-zero array fails both tests and drops through to the grid
        // lookup.
        if (hasPanose(panose) && (panose[0] & 255) < 2) {
            return new String[]{"Courier New"};
        } else if (panose != null && (panose[0] & 255) >= 2) {
            // The first panose byte is the family kind.
            switch (panose[0]) {
                // Kind 2 splits three ways: byte 3 equal to 9 gives cell (0,1); byte 1 below 11
                // gives cell (1,2); otherwise charset 0 gets sansSerifFonts and other charsets get
                // cell (2,2).
                case 2:
                    if ((panose[3] & 255) == 9) {
                        return lookupFonts(charset & 255, 0, 1);
                    } else {
                        return (panose[1] & 255) < 11 ? lookupFonts(charset & 255, 1, 2) : (charset == 0 ? sansSerifFonts : lookupFonts(charset & 255, 2, 2));
                    }
                case 3:
                    return charset == 0 ? scriptFonts : lookupFonts(charset & 255, 1, 2);
                case 4:
                    // Decorative panose on a non-zero charset uses row 5, column 0 of that
                    // charset's grid.
                    return charset == 0 ? decorativeFonts : lookupFonts(charset & 255, 5, 0);
                case 5:
                    return symbolFonts;
                // First bytes 6 to 127 end here. So do 128 to 255: they pass the unsigned test
                // above but are negative as a Java byte, so the switch falls to default.
                default:
                    return defaultFonts;
            }
        } else {
            // Only charset 1 with row 0 and column 0 consults the name table; every other case
            // reads the grid cell directly.
            return charset == 1 && row == 0 && columnIdx == 0 ? chineseFallbackFonts(fontName) : lookupFonts(charset & 255, row, columnIdx);
        }
    }

    /**
     * A null or empty string yields null rather than an empty array. Each byte comes from the two
     * characters at offset i*2, parsed with style 515 under the invariant culture, so "0203"
     * yields two bytes.
     */
    public static byte[] parsePanose(String panoseHex) {
        if (StringUtils.isNullOrEmpty(panoseHex)) {
            return null;
        } else if (panoseHex.length() % 2 == 1) {
            throw new ArgumentException2("Panose must have an even number of characters", "panose");
        } else {
            byte[] result = new byte[panoseHex.length() / 2];

            for(int i = 0; i < result.length; ++i) {
                result[i] = ByteHelper.parseByteWithStyle(StringUtils.substring(panoseHex, i * 2, 2), 515, Culture.invariant());
            }

            return result;
        }
    }

    /**
     * Null stays null; otherwise the toHyphenString output has every hyphen removed, giving one
     * unbroken string.
     */
    public static String formatPanose(byte[] panoseBytes) {
        if (panoseBytes == null) {
            return null;
        } else {
            return StringUtils.replaceString(BitConverter.toHyphenString(panoseBytes), "-", StringUtils.Empty);
        }
    }

    /**
     * Stores the same array reference in all 18 cells (6 rows by 3 columns), so a later setEntry
     * replaces a cell without touching the others.
     */
    private static void fillAllEntries(String[][][] table, String[] fonts) {
        for(int i = 0; i < 6; ++i) {
            for(int j = 0; j < 3; ++j) {
                table[i][j] = fonts;
            }
        }

    }

    /**
     * Sets one column across all six rows. It is used before setEntry so that row-specific
     * overrides win.
     */
    private static void fillColumn(String[][][] table, int columnIndex, String[] fonts) {
        for(int i = 0; i < 6; ++i) {
            table[i][columnIndex] = fonts;
        }

    }

    private static void setEntry(String[][][] table, int rowIndex, int colIndex, String[] fonts) {
        table[rowIndex][colIndex] = fonts;
    }

    /**
     * Allocates an empty 6-by-3 grid on first use. Later calls return the same grid, so successive
     * setup steps build on each other.
     */
    private static String[][][] getOrCreateTable(int index) {
        String[][][] result = fontCache[index];
        if (result == null) {
            fontCache[index] = result = new String[6][3][];
        }

        return result;
    }

    /**
     * The null check falls back to grid 0. After static initialization every slot from 0 to 255 is
     * filled, and charset & 255 keeps the index inside that range.
     */
    private static String[] lookupFonts(int cacheIndex, int rowIndex, int colIndex) {
        String[][][] table = fontCache[cacheIndex];
        if (table == null) {
            table = fontCache[0];
        }

        return table[rowIndex][colIndex];
    }

    /**
     * Any lookup result other than 0 returns cell (0,0) of fontCache[1]. Charset 1 has no grid of
     * its own, so this is grid 0's cell, which holds defaultFonts.
     */
    private static String[] chineseFallbackFonts(String fontName) {
        switch (chineseFontMapper.lookup(fontName)) {
            case 0:
                return new String[]{"MS Gothic", "Microsoft JhengHei", "Arial Unicode"};
            default:
                return fontCache[1][0][0];
        }
    }

    // True when any of the first ten panose bytes is non-zero.
    private static boolean hasPanose(byte[] panose) {
        // A non-null array shorter than ten bytes throws ArrayIndexOutOfBoundsException here, so
        // panose input needs at least ten bytes (twenty characters before parsing).
        return panose != null && ((panose[0] & 255) | (panose[1] & 255) | (panose[2] & 255) | (panose[3] & 255) | (panose[4] & 255) | (panose[5] & 255) | (panose[6] & 255) | (panose[7] & 255) | (panose[8] & 255) | (panose[9] & 255)) != 0;
    }

    /**
     * Grid 0 must be fully populated before the final loop, because the loop copies from it. The
     * charset grids can be built in any order before that loop.
     */
    static
    {
        String[][][] defaultColumns = getOrCreateTable(0);
        fillAllEntries(defaultColumns, defaultFonts);
        setEntry(defaultColumns, 0, 2, cambriaFonts);
        setEntry(defaultColumns, 1, 2, new String[]{"Times New Roman", "MS Mincho"});
        setEntry(defaultColumns, 2, 1, new String[]{"Franklin Gothic Medium Cond", "Arial", "MS Gothic", "Gulim", "Arial Unicode"});
        setEntry(defaultColumns, 3, 1, new String[]{"Courier New", "MS Mincho"});
        setEntry(defaultColumns, 3, 2, new String[]{"OCR A Extended", "Calibri", "Courier New", "MS Mincho"});
        setEntry(defaultColumns, 4, 1, new String[]{"DFKai-SB", "Cambria", "Courier New"});
        setEntry(defaultColumns, 4, 2, new String[]{"Estrangelo Edessa", "Cambria", "Arabic Typesetting", "Times New Roman", "MS Mincho"});
        setEntry(defaultColumns, 5, 2, gabrielaFonts);
        // Charset 2 gets one new single-element list shared by all of its cells, so the default
        // grid never shows through for it.
        String[][][] symbolColumns = getOrCreateTable(2);
        fillAllEntries(symbolColumns, new String[]{"Wingdings"});
        String[][][] shiftJisColumns = getOrCreateTable(128);
        fillAllEntries(shiftJisColumns, msPGothicFonts);
        setEntry(shiftJisColumns, 0, 1, msGothicCourierFonts);
        setEntry(shiftJisColumns, 1, 0, msPMinchoFonts);
        setEntry(shiftJisColumns, 1, 1, msMinchoCourierFonts);
        setEntry(shiftJisColumns, 1, 2, msPMinchoFonts);
        setEntry(shiftJisColumns, 2, 1, msGothicCourierFonts);
        setEntry(shiftJisColumns, 3, 0, msGothicCourierFonts);
        setEntry(shiftJisColumns, 3, 1, msGothicCourierFonts);
        setEntry(shiftJisColumns, 4, 1, msGothicCourierFonts);
        setEntry(shiftJisColumns, 5, 1, msGothicCourierFonts);
        // The charset 129 grid is built in three layers, each overriding the last: fillAllEntries
        // sets the base list, fillColumn replaces column 1, and setEntry replaces single cells.
        // For example, cell (1,1) ends as batangCheFonts, not gulimCheFonts.
        String[][][] koreanColumns = getOrCreateTable(129);
        fillAllEntries(koreanColumns, gulimArialFonts);
        fillColumn(koreanColumns, 1, gulimCheFonts);
        setEntry(koreanColumns, 1, 0, batangTimesFonts);
        setEntry(koreanColumns, 1, 1, batangCheFonts);
        setEntry(koreanColumns, 1, 2, batangTimesFonts);
        setEntry(koreanColumns, 3, 0, gulimCheFonts);
        String[][][] arabicColumns = getOrCreateTable(130);
        fillAllEntries(arabicColumns, new String[]{"Arial Unicode MS"});
        String[][][] gb2312Columns = getOrCreateTable(134);
        fillAllEntries(gb2312Columns, simSunFonts);
        fillColumn(gb2312Columns, 1, simSunCourierFonts);
        setEntry(gb2312Columns, 1, 0, yaHeiArialFonts);
        setEntry(gb2312Columns, 1, 1, yaHeiArialFonts);
        setEntry(gb2312Columns, 1, 2, yaHeiArialFonts);
        setEntry(gb2312Columns, 2, 2, yaHeiArialFonts);
        setEntry(gb2312Columns, 3, 0, simSunCourierFonts);
        String[][][] big5Columns = getOrCreateTable(136);
        fillAllEntries(big5Columns, pMingLiuFonts);
        fillColumn(big5Columns, 1, mingLiuFonts);
        setEntry(big5Columns, 1, 0, jhengHeiFonts);
        setEntry(big5Columns, 1, 1, jhengHeiFonts);
        setEntry(big5Columns, 1, 2, pMingLiuFonts);
        setEntry(big5Columns, 2, 2, jhengHeiFonts);
        setEntry(big5Columns, 3, 0, mingLiuFonts);
        setEntry(big5Columns, 4, 1, new String[]{"DFKai-SB", "Cambria", "Courier New"});
        // This grid and the ones after it set only a few cells. Their remaining cells stay null
        // until the loop below copies them from grid 0, so cell (1,0) here ends up as
        // defaultFonts.
        String[][][] greekColumns = getOrCreateTable(161);
        setEntry(greekColumns, 0, 2, new String[]{"Segoe Print", "Arial", "MS Mincho"});
        setEntry(greekColumns, 3, 2, defaultFonts);
        setEntry(greekColumns, 4, 1, defaultFonts);
        setEntry(greekColumns, 4, 2, new String[]{"Comic Sans MS", "Arabic Typesetting", "Times New Roman", "MS Mincho"});
        setEntry(greekColumns, 5, 2, gabrielaFonts);
        String[][][] turkishColumns = getOrCreateTable(162);
        setEntry(turkishColumns, 0, 2, new String[]{"Nyala", "Cambria", "Arial", "MS Mincho"});
        setEntry(turkishColumns, 3, 2, defaultFonts);
        setEntry(turkishColumns, 4, 1, defaultFonts);
        setEntry(turkishColumns, 4, 2, cambriaTimesFonts);
        setEntry(turkishColumns, 5, 2, gabrielaFonts);
        String[][][] hebrewColumns = getOrCreateTable(163);
        setEntry(hebrewColumns, 0, 2, defaultFonts);
        setEntry(hebrewColumns, 3, 2, defaultFonts);
        setEntry(hebrewColumns, 4, 1, defaultFonts);
        setEntry(hebrewColumns, 5, 2, defaultFonts);
        String[][][] baltic = getOrCreateTable(177);
        setEntry(baltic, 0, 2, new String[]{"Aharoni", "Cambria", "Arial", "MS Mincho"});
        setEntry(baltic, 3, 2, defaultFonts);
        setEntry(baltic, 4, 1, defaultFonts);
        setEntry(baltic, 5, 2, defaultFonts);
        String[][][] vietnameseColumns = getOrCreateTable(178);
        setEntry(vietnameseColumns, 0, 2, new String[]{"Microsoft Uighur", "Sakkal Majalla", "Cambria", "Arial", "MS Mincho"});
        setEntry(vietnameseColumns, 3, 2, defaultFonts);
        setEntry(vietnameseColumns, 4, 1, defaultFonts);
        setEntry(vietnameseColumns, 4, 2, cambriaTimesFonts);
        setEntry(vietnameseColumns, 5, 2, defaultFonts);
        String[][][] mongolianColumns = getOrCreateTable(186);
        setEntry(mongolianColumns, 0, 2, new String[]{"Nyala", "Cambria", "Arial", "MS Mincho"});
        setEntry(mongolianColumns, 3, 2, defaultFonts);
        setEntry(mongolianColumns, 4, 1, defaultFonts);
        setEntry(mongolianColumns, 4, 2, cambriaTimesFonts);
        setEntry(mongolianColumns, 5, 2, gabrielaFonts);
        String[][][] cyrillicColumns = getOrCreateTable(204);
        setEntry(cyrillicColumns, 0, 2, new String[]{"Segoe Print", "Arial", "MS Mincho"});
        setEntry(cyrillicColumns, 3, 2, defaultFonts);
        setEntry(cyrillicColumns, 4, 1, defaultFonts);
        setEntry(cyrillicColumns, 4, 2, new String[]{"Comic Sans MS", "Arabic Typesetting", "Times New Roman", "MS Mincho"});
        setEntry(cyrillicColumns, 5, 2, gabrielaFonts);
        String[][][] thaiColumns = getOrCreateTable(222);
        fillAllEntries(thaiColumns, new String[]{"DokChampa", "Arial", "MS Gothic"});
        setEntry(thaiColumns, 1, 2, new String[]{"Angsana New", "Cambria", "Times New Roman", "MS Mincho"});
        String[][][] latinColumns = getOrCreateTable(238);
        setEntry(latinColumns, 0, 2, new String[]{"Nyala", "Cambria", "Arial", "MS Mincho"});
        setEntry(latinColumns, 3, 2, defaultFonts);
        setEntry(latinColumns, 4, 1, defaultFonts);
        setEntry(latinColumns, 4, 2, cambriaTimesFonts);
        setEntry(latinColumns, 5, 2, gabrielaFonts);
        String[][][] fallbackColumns = fontCache[0];

        // Charsets without a table share the default one; gaps in the others are filled from it.
        for(int i = 1; i < 256; ++i) {
            if (fontCache[i] == null) {
                fontCache[i] = fallbackColumns;
            } else {
                String[][][] columnTable = fontCache[i];

                for(int row = 0; row < 6; ++row) {
                    for(int col = 0; col < 3; ++col) {
                        if (columnTable[row][col] == null) {
                            columnTable[row][col] = fallbackColumns[row][col];
                        }
                    }
                }
            }
        }

        // Created after every grid exists; chineseFallbackFonts needs it non-null, which holds
        // once class initialization has finished.
        chineseFontMapper = new NameTable("zh-CN");
    }
}
