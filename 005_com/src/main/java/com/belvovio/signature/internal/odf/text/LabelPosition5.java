/*
 * Maps inner and outer to integer codes and back; parse falls back to 0 for a name outside the
 * table, and format uses nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LabelPosition5 {
    private static final StringIndexTable values = new StringIndexTable(1, new String[]{"inner", "outer"});

    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
