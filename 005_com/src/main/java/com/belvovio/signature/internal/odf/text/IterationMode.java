/*
 * Converts the words "iterative", "once-concurrent" and "once-successive" to int codes and back
 * via one static table; unlisted names parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// Specifies set of params indicating iteration mode.
public class IterationMode {
    private static final StringIndexTable table = new StringIndexTable(1, new String[] { "iterative", "once-concurrent", "once-successive" });

    public static int parse(String attrName) {
        return table.containsName(attrName) ? table.indexOf(attrName) : 0;
    }

    public static String nameOf(int value) {
        return table.nameAt(value);
    }

}
