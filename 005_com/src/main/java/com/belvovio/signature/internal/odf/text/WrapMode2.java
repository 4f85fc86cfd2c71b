/*
 * Converts the wrap mode names no-wrap and wrap to integer codes and back through a
 * StringIndexTable; names not in the table parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Wrap mode values: no wrapping or wrapping
 */
public class WrapMode2 {
    private static final StringIndexTable names;
    
    public static int parseValue(String value) {
        if (names.containsName(value))
            return names.indexOf(value);
        return 0;
    }
    
    public static String formatValue(int value) {
        return names.nameAt(value);
    }
    
    static {
        names = new StringIndexTable(1, new String[]{
                "no-wrap",
                "wrap"
        });
    }
}
