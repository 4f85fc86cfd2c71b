/*
 * Maps the keywords "false" and "true" to integer codes through a StringIndexTable. parseValue
 * gives 0 for a name the table does not contain, and formatValue reads a code back through nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BooleanValue2 {
    private static final StringIndexTable valueTable = new StringIndexTable(1, new String[]{"false", "true"});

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
