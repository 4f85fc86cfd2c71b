/*
 * Maps comparison operator names to integer codes and back through one StringIndexTable, and parse
 * yields 0 for any name the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ComparisonOperatorMap {
    public static int parse(String name) {
        return names.containsName(name) ? names.indexOf(name) : 0;
    }

    public static String format(int index) {
        return names.nameAt(index);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{"equ", "neq", "gt", "lt", "gte", "lte"});
}
