/*
 * Handles font naming and symbol-font characters. It detects symbol fonts by name substring,
 * replaces a few legacy font names with substitutes, and shifts characters between single-byte
 * codes and the U+F000 private-use block that symbol fonts use.
 */
package com.belvovio.signature.internal.support.foundation;

import com.belvovio.signature.internal.environment.StringHelper;

public class FontNames
{
    public static boolean isSymbolFont(final String name) {
        // A match on any of the four substrings is enough, so a name such as "Wingdings 2" counts
        // as a symbol font.
        return StringHelper.indexOf(name, "Symbol") >= 0 || StringHelper.indexOf(name, "Webdings") >= 0 || StringHelper.indexOf(name, "Wingdings") >= 0 || StringHelper.indexOf(name, "Dingbats") >= 0;
    }
    
    public static String mapFontName(final String name) {
        // Only exact matches are replaced. Any other name, including null, is returned unchanged.
        if ("Helv".equals(name)) {
            return "Arial";
        }
        if ("Tms Rmn".equals(name)) {
            return "Times New Roman";
        }
        if ("MS Serif".equals(name)) {
            return "Times New Roman";
        }
        if ("MS Sans Serif".equals(name)) {
            return "Microsoft Sans Serif";
        }
        if ("Courier".equals(name)) {
            return "Courier New";
        }
        return name;
    }
    
    // Symbol characters are stored in the U+F020..U+F0FF private-use range
    public static char decodeSymbolChar(final char ch) {
        // For example, U+F041 becomes U+0041. Characters outside U+F020..U+F0FF pass through
        // unchanged.
        return isPrivateUseChar(ch) ? ((char)(ch - '\uf000')) : ch;
    }
    
    public static boolean isPrivateUseChar(final char ch) {
        return ch >= '\uf020' && ch <= '\uf0ff';
    }
    
    public static char encodePrivateUseChar(final char ch) {
        // No range check is done, so decodeSymbolChar reverses this only for inputs
        // U+0020..U+00FF. U+0010 encodes to U+F010, which decode leaves alone, and inputs from
        // U+1000 upward wrap past U+FFFF.
        return (char)(ch + '\uf000');
    }
}
