/*
 * Maps the keywords "horizontal", "vertical" and "auto" to integer codes through a
 * StringIndexTable. parseValue falls back to 0 for names the table lacks, and formatValue looks a
 * code up with nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextOrientation {
    private static final StringIndexTable valueTable = new StringIndexTable(1, new String[]{"horizontal", "vertical", "auto"});

    public static int parseValue(String name) {
        int value;

        if (valueTable.containsName(name)) {
            value = valueTable.indexOf(name);
        } else {
            value =0;
        }
        return value;
    }

    public static String formatValue(int index) {
        return valueTable.nameAt(index);
    }
}
