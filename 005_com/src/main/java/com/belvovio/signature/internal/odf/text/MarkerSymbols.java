/*
 * Translates marker symbol names such as circle, star or x to integer positions in one static
 * table and back, with any name not in the table mapping to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class MarkerSymbols {
    public static int indexOf(String name) {
        if (SYMBOL_TABLE.containsName(name)) {
            return SYMBOL_TABLE.indexOf(name);
        }
        return 0;
    }

    public static String nameOf(int index) {
        return SYMBOL_TABLE.nameAt(index);
    }

    private static final StringIndexTable SYMBOL_TABLE = new StringIndexTable(1, new String[]{"circle", "dash", "diamond", "dot", "plus", "square", "star", "triangle", "x"});
}
