/*
 * Converts between axis name strings and integer codes through one shared static table; parsing
 * gives 0 for any name the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AxisType {
    private static final StringIndexTable axisTypeNames = new StringIndexTable(1, new String[]{"major", "minor"});

    public AxisType() {
    }

    public static int parseAxisType(String name) {
        return axisTypeNames.containsName(name) ? axisTypeNames.indexOf(name) : 0;
    }

    public static String formatAxisType(int value) {
        return axisTypeNames.nameAt(value);
    }
}
