/*
 * Holds the static tables read by fallback font selection in FontHelper.findFallbackFontFrom:
 * per-script name lists, fonts built from them, inclusive Unicode ranges per script and size
 * factors for some scripts. The name table and the font table share one layout: one row per
 * UnicodeScript member in ordinal order, then a last default row. A script's ordinal therefore
 * indexes both tables, and the caller's extra loop step reaches the default row. Static
 * initialization runs in textual order, so the scale map is filled first, then the name table,
 * then the font table, whose builder reads the name table.
 */
package com.belvovio.signature.internal.c.a.s.i.font;

import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.SystemFontHolder;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.TabWidthCalculator;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and shared by every caller; the two table getters hand out the live
 * arrays, while the name-list getters hand out copies.
 */
public class FontTables
{
    /**
     * Size multipliers for fallback fonts of a few scripts; scripts without an entry, and the null
     * default script, scale by 1.
     */
    static private Map<UnicodeScript, Float> scaleFactors;

    static
    {
        // Filled once here; no method in this class changes it later.
        scaleFactors = new HashMap<UnicodeScript, Float>();
        // Example: a 12-point font falling back for Hangul syllables becomes 12 × 1.111 ≈ 13.33
        // points, and FontHelper returns that font at once without the line-spacing adjustment,
        // since the scale is not 1.
        scaleFactors.put(UnicodeScript.HANGUL_SYLLABLES, 1.111f);
        scaleFactors.put(UnicodeScript.HIGH_AND_LOW_SURROGATES, 1.11f);
        // CJK and katakana use 1.1, so a 10-point font falls back at 11 points; hiragana has no
        // entry and keeps its size.
        scaleFactors.put(UnicodeScript.CJK, 1.1f);
        scaleFactors.put(UnicodeScript.KATAKANA, 1.1f);
    }

    /// <summary>
    /// Fallback font names per script, in UnicodeScript order,
    /// followed by the default table.
    /// </summary>
    private static String[][] fallbackFontNames = new String[][]
            {
                    FontTables.getCjkFonts(),
                    FontTables.getArabicFonts(),
                    FontTables.getThaiFonts(),
                    FontTables.getHindiFonts(),
                    FontTables.getTamilFonts(),
                    FontTables.getTeluguFonts(),
                    FontTables.getTibetanFonts(),
                    FontTables.getMongolianFonts(),
                    FontTables.getEthiopicFonts(),
                    FontTables.getSyriacFonts(),
                    FontTables.getThaanaFonts(),
                    FontTables.getArmenianFonts(),
                    FontTables.getGeorgianFonts(),
                    FontTables.getSuperscriptFonts(),
                    FontTables.getSubscriptFonts(),
                    FontTables.getLaoFonts(),
                    FontTables.getKhmerFonts(),
                    FontTables.getThaiExtraFonts(),
                    FontTables.getHiraganaFonts(),
                    FontTables.getKatakanaFonts(),
                    FontTables.getYiFonts(),
                    FontTables.getCherokeeFonts(),
                    FontTables.getCanadianAboriginalFonts(),
                    FontTables.getHangulJamoFonts(),
                    FontTables.getFullwidthFonts(),
                    FontTables.getBengaliFonts(),
                    FontTables.getGujaratiFonts(),
                    FontTables.getKannadaFonts(),
                    FontTables.getMalayalamFonts(),
                    FontTables.getOriyaFonts(),
                    FontTables.getSinhalaFonts(),
                    FontTables.getHangulSyllableFonts(),
                    FontTables.getSurrogateFonts(),
                    FontTables.getLatinFonts(),
                    FontTables.getDefaultFonts()
            };

    /// <summary>
    /// Fonts built from the fallback font names.
    /// </summary>
    private static Font[][] fallbackFonts =
            new Font[][]
                    {
                            buildScriptFonts(UnicodeScript.CJK),
                            buildScriptFonts(UnicodeScript.ARABIC),
                            buildScriptFonts(UnicodeScript.THAI),
                            buildScriptFonts(UnicodeScript.HINDI),
                            buildScriptFonts(UnicodeScript.TAMIL),
                            buildScriptFonts(UnicodeScript.TELUGU),
                            buildScriptFonts(UnicodeScript.TIBET),
                            buildScriptFonts(UnicodeScript.MONGOL),
                            buildScriptFonts(UnicodeScript.ETHIOPIC),
                            buildScriptFonts(UnicodeScript.SYRIAC),
                            buildScriptFonts(UnicodeScript.THAANA),
                            buildScriptFonts(UnicodeScript.ARMENIAN),
                            buildScriptFonts(UnicodeScript.GEORGIAN),
                            buildScriptFonts(UnicodeScript.SUPERSCRIPT),
                            buildScriptFonts(UnicodeScript.SUBSCRIPT),
                            buildScriptFonts(UnicodeScript.LAO),
                            buildScriptFonts(UnicodeScript.KHMER),
                            buildScriptFonts(UnicodeScript.THAI_EXTRA),
                            buildScriptFonts(UnicodeScript.HIRAGANA),
                            buildScriptFonts(UnicodeScript.KATAKANA),
                            buildScriptFonts(UnicodeScript.YI_SYLLABLES),
                            buildScriptFonts(UnicodeScript.CHEROKEE),
                            buildScriptFonts(UnicodeScript.CANADIAN_ABORIGINAL),
                            buildScriptFonts(UnicodeScript.HANGUL_JAMO),
                            buildScriptFonts(UnicodeScript.FULLWIDTH),
                            buildScriptFonts(UnicodeScript.BENGALI),
                            buildScriptFonts(UnicodeScript.GUJARATI),
                            buildScriptFonts(UnicodeScript.KANNADA),
                            buildScriptFonts(UnicodeScript.MALAYALAM),
                            buildScriptFonts(UnicodeScript.ORIYA),
                            buildScriptFonts(UnicodeScript.SINHALA),
                            buildScriptFonts(UnicodeScript.HANGUL_SYLLABLES),
                            buildScriptFonts(UnicodeScript.HIGH_AND_LOW_SURROGATES),
                            buildScriptFonts(UnicodeScript.LATIN),
                            buildScriptFonts(null)
                    };


    /// <summary>
    /// Table of fallback font names per script.
    /// </summary>
    public static String[][] getFallbackFontNames()
    {
        // Returns the shared table itself, not a copy, so writes through it change what every
        // later fallback search sees; rows are indexed by script ordinal, and the last row is the
        // default table.
        return fallbackFontNames;
    }

    /// <summary>
    /// Table of fallback fonts per script.
    /// </summary>
    public static Font[][] getFallbackFonts()
    {
        // Returns the shared font table, whose row and column positions match
        // getFallbackFontNames; FontHelper compares each built font's name with the generic
        // sans-serif name and with the table entry to skip fonts that resolved to the default
        // instead of the named one.
        return fallbackFonts;
    }

    /// <summary>
    /// Names of symbol fonts.
    /// </summary>
    public static String[] getSymbolFontNames()
    {
        // Clones the list so callers can reorder or overwrite the returned array without altering
        // FontNameLists; the copy is shallow, which is harmless for immutable strings.
        return FontNameLists.SymbolFonts.clone();
    }

    /**
     * Like the other per-script getters below, returns a fresh copy on each call; the row order in
     * which they feed the name table must stay in step with the UnicodeScript declaration order.
     */
    public static String[] getCjkFonts()
    {
        return FontNameLists.CjkFonts.clone();
    }

    public static String[] getArabicFonts()
    {
        return FontNameLists.ArabicFonts.clone();
    }

    public static String[] getThaiFonts()
    {
        return FontNameLists.ThaiFonts.clone();
    }

    public static String[] getHindiFonts()
    {
        return FontNameLists.HindiFonts.clone();
    }

    public static String[] getTamilFonts()
    {
        return FontNameLists.TamilFonts.clone();
    }

    public static String[] getTeluguFonts()
    {
        return FontNameLists.TeluguFonts.clone();
    }

    public static String[] getTibetanFonts()
    {
        return FontNameLists.TibetanFonts.clone();
    }

    public static String[] getMongolianFonts()
    {
        return FontNameLists.MongolianFonts.clone();
    }

    public static String[] getEthiopicFonts()
    {
        return FontNameLists.EthiopicFonts.clone();
    }

    public static String[] getSyriacFonts()
    {
        return FontNameLists.SyriacFonts.clone();
    }

    public static String[] getThaanaFonts()
    {
        return FontNameLists.ThaanaFonts.clone();
    }

    public static String[] getArmenianFonts()
    {
        return FontNameLists.ArmenianFonts.clone();
    }

    public static String[] getGeorgianFonts()
    {
        return FontNameLists.GeorgianFonts.clone();
    }

    public static String[] getSuperscriptFonts()
    {
        return FontNameLists.SuperscriptFonts.clone();
    }

    public static String[] getSubscriptFonts()
    {
        return FontNameLists.SubscriptFonts.clone();
    }

    public static String[] getLaoFonts()
    {
        return FontNameLists.LaoFonts.clone();
    }

    public static String[] getKhmerFonts()
    {
        return FontNameLists.KhmerFonts.clone();
    }

    public static String[] getThaiExtraFonts()
    {
        return FontNameLists.ThaiExtraFonts.clone();
    }

    public static String[] getHiraganaFonts()
    {
        return FontNameLists.HiraganaFonts.clone();
    }

    public static String[] getKatakanaFonts()
    {
        return FontNameLists.KatakanaFonts.clone();
    }

    public static String[] getYiFonts()
    {
        return FontNameLists.YiFonts.clone();
    }

    public static String[] getCherokeeFonts()
    {
        return FontNameLists.CherokeeFonts.clone();
    }

    public static String[] getCanadianAboriginalFonts()
    {
        return FontNameLists.CanadianAboriginalFonts.clone();
    }

    public static String[] getHangulJamoFonts()
    {
        return FontNameLists.HangulJamoFonts.clone();
    }

    public static String[] getFullwidthFonts()
    {
        return FontNameLists.FullwidthFonts.clone();
    }

    public static String[] getBengaliFonts()
    {
        return FontNameLists.BengaliFonts.clone();
    }

    public static String[] getGujaratiFonts()
    {
        return FontNameLists.GujaratiFonts.clone();
    }

    public static String[] getKannadaFonts()
    {
        return FontNameLists.KannadaFonts.clone();
    }

    public static String[] getMalayalamFonts()
    {
        return FontNameLists.MalayalamFonts.clone();
    }

    public static String[] getOriyaFonts()
    {
        return FontNameLists.OriyaFonts.clone();
    }

    public static String[] getSinhalaFonts()
    {
        return FontNameLists.SinhalaFonts.clone();
    }

    public static String[] getSurrogateFonts()
    {
        return FontNameLists.SurrogateFonts.clone();
    }

    public static String[] getHangulSyllableFonts()
    {
        return FontNameLists.HangulSyllableFonts.clone();
    }

    public static String[] getLatinFonts()
    {
        return FontNameLists.LatinFonts.clone();
    }

    /**
     * The default table is the last row of both fallback tables; FontHelper also returns the
     * requested font unchanged when its name matches any entry here, ignoring case.
     */
    public static String[] getDefaultFonts()
    {
        return FontNameLists.DefaultFonts.clone();
    }

    /// <summary>
    /// Ranges of Unicode characters of a script.
    /// </summary>
    /// <param name="script">Script to get unicode ranges for.</param>
    /// <returns>The ranges, or null for a script without ranges.</returns>
    public static int[][] getScriptRanges(UnicodeScript script)
    {
        // Ranges are inclusive low and high char values, since FontHelper tests them with >= and
        // <=. Latin starts at 0x21, so a space never matches here; FontHelper counts a space as
        // Latin through its own test. Thai is split around 0x0E31–0x0E4E, which belongs to
        // THAI_EXTRA, so each Thai character marks exactly one of the two. FontHelper scans text
        // char by char, so a supplementary character is seen as two surrogate halves, and the
        // 0xD800–0xDFFF range catches them.
        if (script == UnicodeScript.LATIN)
            return new int[][]{{0x21, 0x7F}};
        else if (script == UnicodeScript.CJK)
            return new int[][]{{0x4E00, 0x9FCF},
                    {0xF900, 0xFAFF}};
        else if (script == UnicodeScript.ARABIC)
            return new int[][]{{0x0600, 0x06FF},
                    {0xFB50, 0xFDFF},
                    {0xFE70, 0xFEFF}};
        else if (script == UnicodeScript.THAI)
            return new int[][]{{0x0E00, 0x0E30},
                    {0x0E4F, 0x0E7F}};
        else if (script == UnicodeScript.THAI_EXTRA)
            return new int[][]{{0x0E31, 0x0E4E}};
        else if (script == UnicodeScript.HINDI)
            return new int[][]{{0x0900, 0x097F},
                    {0xA8E0, 0xA8FF}};
        else if (script == UnicodeScript.TAMIL)
            return new int[][]{{0x0B80, 0x0BFF}};
        else if (script == UnicodeScript.TELUGU)
            return new int[][]{{0x0C00, 0x0C7F}};
        else if (script == UnicodeScript.TIBET)
            return new int[][]{{0x0F00, 0x0FFF}};
        else if (script == UnicodeScript.MONGOL)
            return new int[][]{{0x1800, 0x18AF}};
        else if (script == UnicodeScript.ETHIOPIC)
            return new int[][]{{0x1200, 0x137F}};
        else if (script == UnicodeScript.SYRIAC)
            return new int[][]{{0x0700, 0x074F}};
        else if (script == UnicodeScript.THAANA)
            return new int[][]{{0x0780, 0x07BF}};
        else if (script == UnicodeScript.ARMENIAN)
            return new int[][]{{0x0530, 0x058F}, {0xFB13, 0xFB17}};
        else if (script == UnicodeScript.GEORGIAN)
            return new int[][]{{0x10A0, 0x10FF}};
        else if (script == UnicodeScript.SUPERSCRIPT)
            return new int[][]{{0x2070, 0x2071},
                    {0x2074, 0x207F}};
        else if (script == UnicodeScript.SUBSCRIPT)
            return new int[][]{{0x2080, 0x209F}};
        else if (script == UnicodeScript.LAO)
            return new int[][]{{0x0E80, 0x0EFF}};
        else if (script == UnicodeScript.KHMER)
            return new int[][]{{0x1780, 0x17FF}};
        else if (script == UnicodeScript.HIRAGANA)
            return new int[][]{{0x3040, 0x309F}};
        else if (script == UnicodeScript.KATAKANA)
            return new int[][]{{0x30A0, 0x30FF}};
        else if (script == UnicodeScript.YI_SYLLABLES)
            return new int[][]{{0xA000, 0xA48F}};
        else if (script == UnicodeScript.CHEROKEE)
            return new int[][]{{0x13A0, 0x13FF}};
        else if (script == UnicodeScript.CANADIAN_ABORIGINAL)
            return new int[][]{{0x1400, 0x167F}};
        else if (script == UnicodeScript.HANGUL_JAMO)
            return new int[][]{{0x1100, 0x11FF},
                    {0x3130, 0x318E}};
        else if (script == UnicodeScript.FULLWIDTH)
            return new int[][]{{0xFF01, 0xFF5E},
                    {0xFFE0, 0xFFE6}};
        else if (script == UnicodeScript.BENGALI)
        {
            // The Indic ranges from here on overlap neither each other nor the Hindi, Tamil and
            // Telugu ranges, so a character in them marks at most one of these scripts.
            return new int[][]{{0x0981, 0x09FA}};
        }
        else if (script == UnicodeScript.GUJARATI)
        {
            return new int[][]{{0x0A81, 0x0AF1}};
        }
        else if (script == UnicodeScript.KANNADA)
        {
            return new int[][]{{0x0C82, 0x0CF2}};
        }
        else if (script == UnicodeScript.MALAYALAM)
        {
            return new int[][]{{0x0D00, 0x0D7F}};
        }
        else if (script == UnicodeScript.ORIYA)
        {
            return new int[][]{{0x0B00, 0x0B7F}};
        }
        else if (script == UnicodeScript.SINHALA)
        {
            return new int[][]{{0x0D80, 0x0DFF}};
        }
        else if (script == UnicodeScript.HANGUL_SYLLABLES)
        {
            // 0xAC00 ~ 0xD7A3
            return new int[][]{{0xAC00, 0xD7A3}};
        }
        else if (script == UnicodeScript.HIGH_AND_LOW_SURROGATES)
        {
            // Halves of surrogate pairs
            return new int[][]{{0xD800, 0xDfff}};
        }

        // Every UnicodeScript member has a branch above, so null comes back only for a null
        // script, and FontHelper then skips it. Each call builds new arrays, so callers may change
        // them freely.
        return null;
    }

    /// <summary>
    /// Returns the scale factor for the fallback fonts of a script.
    /// </summary>
    /// <param name="script">The script type.</param>
    /// <returns>Scale factor. Returns 1 if not applicable.</returns>
    public static float getScriptScale(UnicodeScript script)
    {
        // containsKey(null) is false for this map, so the default table's null script gets 1f
        // rather than a failed unboxing.
        return scaleFactors.containsKey(script) ? scaleFactors.get(script) : 1f;
    }

    /**
     * Builds one row of Font objects at size 10 from the matching name row, and a null script
     * selects the last, default row. It reads fallbackFontNames, so it must only run after that
     * field is set; the declaration order guarantees this for the initializer of fallbackFonts.
     */
    private static Font[] buildScriptFonts(UnicodeScript script)
    {
        // Example: CJK has ordinal 0 and reads row 0; LATIN, the last member, reads the row just
        // before the default one.
        String[] fonts = script == null ?
                fallbackFontNames[fallbackFontNames.length - 1] :
                fallbackFontNames[script.ordinal()];

        Font[] result = new Font[fonts.length];

        // One SystemFontHolder is created per row and shared by that row's fonts through
        // TabWidthCalculator.createFont.
        SystemFontHolder holder = new SystemFontHolder();
        for (int i = 0; i < result.length; ++i)
        {
            // The size 10 only serves to build the Font; FontHelper uses these fonts just for
            // canDisplayUpTo checks and name comparisons, and builds the FontSpec it returns from
            // the original font's size.
            result[i] = TabWidthCalculator.createFont(fonts[i], 10.0f, holder);
        }
        // Same length as the name row, so index positions line up between the two tables.
        return result;
    }
}
