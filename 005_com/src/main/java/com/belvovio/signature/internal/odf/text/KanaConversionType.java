/*
 * Maps kana conversion mode names to integer codes and back through one shared StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// Conversion type between Kana characters.
public class KanaConversionType
{
    private static final StringIndexTable KANA_MODES = new StringIndexTable(1, 
        new String[] {"halfwidthKatakana", "fullwidthKatakana", "Hiragana", "noConversion"});

    public static int fromName(String value)
    {
        // Any name the table does not contain yields 0 rather than an error.
        return KANA_MODES.containsName(value) ? KANA_MODES.indexOf(value) : 0;
    }

    public static String toName(int value)
    {
        return KANA_MODES.nameAt(value);
    }
}
