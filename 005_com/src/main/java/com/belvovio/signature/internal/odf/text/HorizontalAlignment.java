/*
 * Converts the horizontal alignment names start, center and end to integer codes and back;
 * parseValue falls back to 0 for names outside the table. ButtonElement derives its CENTER default
 * here.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Specifies the horizontal alignment of an image
 */
public class HorizontalAlignment {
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
                "start",
                "center",
                "end"
        });
    }
}
