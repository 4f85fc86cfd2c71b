/*
 * Maps the keywords "straight-line", "angled-line" and "angled-connector-line" to integer codes
 * through a StringIndexTable. parseValue returns 0 for names the table lacks, and formatValue uses
 * nameAt to go from code to keyword.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ConnectorType2 {
    private static final StringIndexTable valueTable = new StringIndexTable(1, new String[]{"straight-line", "angled-line", "angled-connector-line"});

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
