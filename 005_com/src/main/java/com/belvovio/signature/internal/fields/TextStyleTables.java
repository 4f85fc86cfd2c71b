/*
 * Static tables translate RTF keywords to numeric codes and back: underline kinds and character
 * shading patterns are held in StringToIntMap instances filled once in the static block, while
 * accent marks use fixed switches in both directions. CharacterWriter calls lookupUnderline,
 * shadingCode and emphasisCode while it reads tokens, and the name methods and formatEmphasis turn
 * stored values back into keyword text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringToIntMap;

// ============================================================
//  Text-style keyword/value tables (underline kinds, shading
//  patterns, emphasis/accent marks).
// ============================================================
final class TextStyleTables {
    // Underline kind <-> code tables
    private static StringToIntMap underlineTypes = new StringToIntMap();
    private static StringToIntMap shadingPatterns = new StringToIntMap();
    private static final ElementNameTable accentWords;

    static {
        // Codes are not contiguous (0 to 4, 6, 7, 9 to 11, 20, 23, 25 to 27, 39, 43, 55), and
        // underlineName does the reverse lookup on them.
        TextStyleTables.underlineTypes.add("\\ulnone", 0);
        TextStyleTables.underlineTypes.add("\\ul", 1);
        TextStyleTables.underlineTypes.add("\\ulw", 2);
        TextStyleTables.underlineTypes.add("\\uld", 4);
        TextStyleTables.underlineTypes.add("\\uldash", 7);
        TextStyleTables.underlineTypes.add("\\uldashd", 9);
        TextStyleTables.underlineTypes.add("\\uldashdd", 10);
        TextStyleTables.underlineTypes.add("\\uldb", 3);
        TextStyleTables.underlineTypes.add("\\ulhwave", 27);
        TextStyleTables.underlineTypes.add("\\ulldash", 39);
        TextStyleTables.underlineTypes.add("\\ulth", 6);
        TextStyleTables.underlineTypes.add("\\ulthd", 20);
        TextStyleTables.underlineTypes.add("\\ulthdash", 23);
        TextStyleTables.underlineTypes.add("\\ulthdashd", 25);
        TextStyleTables.underlineTypes.add("\\ulthdashdd", 26);
        TextStyleTables.underlineTypes.add("\\ulthldash", 55);
        TextStyleTables.underlineTypes.add("\\ululdbwave", 43);
        TextStyleTables.underlineTypes.add("\\ulwave", 11);

        // Character shading pattern <-> code.
        TextStyleTables.shadingPatterns.add("\\chbghoriz", 20);
        // Light patterns use 20 to 25 and dark ones 14 to 19; codes below 14 have no entry in this
        // table.
        TextStyleTables.shadingPatterns.add("\\chbgvert", 21);
        TextStyleTables.shadingPatterns.add("\\chbgfdiag", 22);
        TextStyleTables.shadingPatterns.add("\\chbgbdiag", 23);
        TextStyleTables.shadingPatterns.add("\\chbgcross", 24);
        TextStyleTables.shadingPatterns.add("\\chbgdcross", 25);
        TextStyleTables.shadingPatterns.add("\\chbgdkhoriz", 14);
        TextStyleTables.shadingPatterns.add("\\chbgdkvert", 15);
        TextStyleTables.shadingPatterns.add("\\chbgdkfdiag", 16);
        TextStyleTables.shadingPatterns.add("\\chbgdkbdiag", 17);
        TextStyleTables.shadingPatterns.add("\\chbgdkcross", 18);
        TextStyleTables.shadingPatterns.add("\\chbgdkdcross", 19);

        // Emphasis/accent RTF keywords.
        accentWords = new ElementNameTable("\\acccircle", "\\acccomma", "\\accdot", "\\accunderdot");
    }

    // ---- underline kind <-> string ----
    static int lookupUnderline(String ctrlWord, Object matchValue, boolean override) {
        int code = TextStyleTables.underlineTypes.get(ctrlWord);
        if (code != Integer.MIN_VALUE && !override)
        {
            if (code != 1 && (matchValue == null || ((Integer) matchValue).intValue() != code))
            {
                code = Integer.MIN_VALUE;
            } else
            {
                code = 0;
            }
        }

        return code;
    }

    static String underlineName(int ruleCode) {
        return TextStyleTables.underlineTypes.getKey(ruleCode);
    }

    // ---- shading pattern <-> name ----
    static int shadingCode(String keyword) {
        return TextStyleTables.shadingPatterns.get(keyword);
    }

    static String shadingName(int pattError) {
        return TextStyleTables.shadingPatterns.getKey(pattError);
    }

    // ---- emphasis/accent RTF name <-> code ----
    static String accentName(int code) {
        // Inverse of emphasisCode; 0 and any other code not listed give an empty string rather
        // than "\accnone".
        switch (code) {
            case 1:
                return "\\accdot";
            case 2:
                return "\\acccomma";
            case 3:
                return "\\acccircle";
            case 4:
                return "\\accunderdot";
            default:
                return "";
        }
    }

    static String formatEmphasis(AsianLayout layout) {
        // Horizontal-in-vertical is checked first, so a layout with both flags set is written only
        // as \horzvert; a compressed layout gives "\horzvert1", and otherwise bracket type 2 gives
        // "\twoinone2".
        if (layout.isHorizontalInVertical()) {
            return StringHelper.format("\\horzvert{0}", layout.isCompressed() ? 1 : 0);
        }

        return StringHelper.format("\\twoinone{0}", layout.getBracketType());
    }

    static int emphasisCode(String keyword) {
        // The pool order differs from the code order: circle, comma, dot and underdot at positions
        // 0 to 3 map to 3, 2, 1 and 4, matching accentName so that each keyword round-trips;
        // \accnone and any other word give 0.
        int found = accentWords.indexOf(keyword);
        switch (found) {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

}
