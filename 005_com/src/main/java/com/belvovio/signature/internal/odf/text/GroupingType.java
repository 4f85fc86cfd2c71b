/*
 * Maps the names standard, marker and filled to integer codes and back; parse returns 0 for any
 * name outside the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class GroupingType {
    private static final StringIndexTable values = new StringIndexTable(1, new String[]{"standard", "marker", "filled"});

    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
