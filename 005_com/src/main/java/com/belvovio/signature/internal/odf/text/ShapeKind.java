package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShapeKind {
    private static final StringIndexTable options;

    static {
        options = new StringIndexTable(1, new String[]{"object", "flat", "sphere"});
    }

    /**
     * A name not in the table parses to 0 rather than throwing an exception.
     */
    public static int parseValue(String str) {
        return options.containsName(str) ? options.indexOf(str) : 0;
    }

    public static String formatValue(int value) {
        return options.nameAt(value);
    }
}
