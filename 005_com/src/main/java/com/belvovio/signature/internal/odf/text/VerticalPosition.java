/*
 * Maps the keywords "below" and "above" to integer codes through a StringIndexTable. parseValue
 * returns 0 for names not in the table, and formatValue gets the keyword for a code from nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VerticalPosition {
    private static final StringIndexTable valueTable = new StringIndexTable(1, new String[]{"below", "above"});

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
