/*
 * Maps the nine alignment name strings in the fixed table to integer positions and back, with both
 * lookups going through one shared StringIndexTable built once for the class.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class Alignment2 {
    private static final StringIndexTable alignNames = new StringIndexTable(new String[]{
            "b", "bestFit", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t"
    });

    public static int indexOf(String name) {
        return alignNames.indexOf(name);
    }

    public static String nameOf(int i) {
        return alignNames.nameAt(i);
    }
}
