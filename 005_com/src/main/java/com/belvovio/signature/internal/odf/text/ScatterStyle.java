/*
 * Maps the six scatter names, none through smoothMarker, to integer codes and back; parse yields 0
 * for a name outside the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ScatterStyle {
    private static final StringIndexTable values = new StringIndexTable(1, new String[]{"none", "line", "lineMarker", "marker", "smooth", "smoothMarker"});

    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
