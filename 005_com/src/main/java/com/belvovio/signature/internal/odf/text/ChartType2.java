/*
 * Maps the names pie and bar to integer codes and back; parse returns 0 for any name the table
 * does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ChartType2 {
    private static final StringIndexTable values = new StringIndexTable(1, new String[]{"pie", "bar"});

    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
