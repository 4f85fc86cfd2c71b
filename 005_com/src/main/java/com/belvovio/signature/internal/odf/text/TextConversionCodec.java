/*
 * Maps text-conversion mode names to int codes and back through a three-name table, with 0 as the
 * parse result for any name the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextConversionCodec
{
    public static int parseConversion(final String s) {
        int indexOf = 0;
        // indexOf is consulted only for names the table holds; anything else returns the initial
        // 0.
        if (TextConversionCodec.conversionModes.containsName(s)) {
            indexOf = TextConversionCodec.conversionModes.indexOf(s);
        }
        return indexOf;
    }
    
    public static String formatConversion(final int i) {
        // Reverse lookup through nameAt.
        return TextConversionCodec.conversionModes.nameAt(i);
    }
    
    private static final StringIndexTable conversionModes;
    
    static {
        conversionModes = new StringIndexTable(1, new String[] { "into-default-style-data-style", "into-english-number", "keep-text" });
    }
}
