/*
 * Converts between twelve fixed names, held in one static StringIndexTable, and integer codes:
 * indexOf looks a name up and nameOf turns a code back into its name, both by delegating to that
 * shared table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BevelType {
    private static final StringIndexTable BEVEL_TYPE_NAMES;

    static {
        BEVEL_TYPE_NAMES = new StringIndexTable(new String[]{"angle", "artDeco", "circle", "convex", "coolSlant", "cross", "divot", "hardEdge", "relaxedInset", "riblet", "slope", "softRound"});
    }

    public static int indexOf(final String s) {
        return BevelType.BEVEL_TYPE_NAMES.indexOf(s);
    }

    public static String nameOf(final int n) {
        return BevelType.BEVEL_TYPE_NAMES.nameAt(n);
    }
}
