package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SidednessMode {
    private static final StringIndexTable options;

    static {
        options = new StringIndexTable(1, new String[]{"standard", "double-sided"});
    }

    /**
     * Any string missing from the table parses to 0. formatValue looks the value up with nameAt.
     */
    public static int parseValue(String str) {
        return options.containsName(str) ? options.indexOf(str) : 0;
    }

    public static String formatValue(int value) {
        return options.nameAt(value);
    }
}
