/*
 * Maps the keywords "none", "solid", "bitmap", "gradient" and "hatch" to integer codes through a
 * StringIndexTable. parseValue returns 0 for unknown names, and formatValue gets a code's keyword
 * from nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FillType2 {
    private static final StringIndexTable valueTable = new StringIndexTable(1, new String[]{"none", "solid", "bitmap", "gradient", "hatch"});

    public static int parseValue(String name) {
        int value;

        if (valueTable.containsName(name)) {
            value = valueTable.indexOf(name);
        } else {
            value = 0;
        }
        return value;
    }

    public static String formatValue(int index) {
        return valueTable.nameAt(index);
    }
}
