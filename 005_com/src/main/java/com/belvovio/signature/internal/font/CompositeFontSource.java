/*
 * Singleton resolver that layers the built-in font source over the system font resolver. Each
 * lookup asks the built-in source first and falls back to the system resolver only when that
 * returns null. The combined name list puts built-in names before system names.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.dotnet.System.SystemArray;

public class CompositeFontSource extends FontResolver2 {
    private static final CompositeFontSource INSTANCE = new CompositeFontSource();

    private CompositeFontSource() {
    }

    public final String[] getFontNames() {
        String[] builtInNames = BuiltInFontSource.getInstance().getNameArray();
        String[] systemNames = SystemFontResolver.getInstance().getNameArray();
        // The result length is the sum of both lists. For example, 3 built-in names and 5 system
        // names give 8 slots, and the system names are copied starting at index 3.
        String[] result = new String[builtInNames.length + systemNames.length];
        SystemArray.wrap(builtInNames).copyTo(SystemArray.wrap(result), 0);
        SystemArray.wrap(systemNames).copyTo(SystemArray.wrap(result), builtInNames.length);
        return result;
    }

    @Override
    public FontInfo findFont(String familyName, int style) {
        FontInfo fontInfo = BuiltInFontSource.getInstance().findFont(familyName, style);
        if (fontInfo == null)
            fontInfo = SystemFontResolver.getInstance().findFont(familyName, style);
        return fontInfo;
    }

    @Override
    public FontInfo resolveFont(String familyName, int style, String fallbackFamily) {
        // Only the system resolver receives fallbackFamily. The built-in source is asked with an
        // exact findFont and may return null.
        FontInfo fontInfo = BuiltInFontSource.getInstance().findFont(familyName, style);
        if (fontInfo == null)
            fontInfo = SystemFontResolver.getInstance().resolveFont(familyName, style, fallbackFamily);
        return fontInfo;
    }

    public static CompositeFontSource getInstance() {
        return INSTANCE;
    }
}
