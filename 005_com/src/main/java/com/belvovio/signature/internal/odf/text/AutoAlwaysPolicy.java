package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AutoAlwaysPolicy {
    private static final StringIndexTable table = new StringIndexTable(1, new String[] { "auto", "always" });

    /**
     * Turns "auto" or "always" into its int code from the shared static table; a name the table
     * does not contain, such as "never", gives 0.
     */
    public static int parse(String attrName) {
        return table.containsName(attrName) ? table.indexOf(attrName) : 0;
    }

    public static String nameOf(int value) {
        return table.nameAt(value);
    }

}
