/*
 * Recognises symbol fonts by substring, maps legacy font names to replacements, and moves
 * characters into and out of the code range used for symbol glyphs.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class SymbolFontHelper {
    public static boolean isSymbolFont(String fontName) {
        // Matches a substring anywhere in the name, so "Wingdings 2" counts.
        return (0 <= StringUtils.indexOfString(fontName, "Symbol"))
                || (0 <= StringUtils.indexOfString(fontName, "Webdings"))
                || (0 <= StringUtils.indexOfString(fontName, "Wingdings"))
                || (0 <= StringUtils.indexOfString(fontName, "Dingbats"));
    }

    public static String mapFontAlias(String fontName) {
        // Only exact matches are mapped; any other name, null included, is returned unchanged.
        if ("Helv".equals(fontName)) {
            return "Arial";
        } else
            if ("Tms Rmn".equals(fontName)) {
                return "Times New Roman";
            } else
                if ("MS Serif".equals(fontName)) {
                    return "Times New Roman";
                } else
                    if ("MS Sans Serif".equals(fontName)) {
                        return "Microsoft Sans Serif";
                    } else
                        if ("Courier".equals(fontName)) {
                            return "Courier New";
                        }
        return fontName;
    }

    // Symbol characters are stored shifted by 0xF000 (range U+F020..U+F0FF)
    public static char decodeSymbolChar(char symbolChar) {
        // For example U+F041 decodes to U+0041 'A'; characters outside the range are returned as
        // they are.
        return isSymbolCodePoint(symbolChar) ? (char) (symbolChar - 61440) : symbolChar;
    }

    public static boolean isSymbolCodePoint(char ch) {
        return (ch >= 61472) && (ch <= 61695);
    }

    public static char encodeSymbolChar(char ch) {
        // Adds the offset unconditionally. Inputs from U+1000 up wrap past U+FFFF, so U+1000
        // becomes U+0000.
        return (char) (ch + 61440);
    }
}
