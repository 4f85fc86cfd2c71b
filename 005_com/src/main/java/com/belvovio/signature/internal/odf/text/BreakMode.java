/*
 * Maps "auto", "column" and "page" to int codes and back using one shared static table; a name
 * outside those three parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// Specifies set of params indicating page/column break mode.
public class BreakMode {
    private static final StringIndexTable table = new StringIndexTable(1, new String[] { "auto", "column", "page" });

    public static int parse(String attrName) {
        return table.containsName(attrName) ? table.indexOf(attrName) : 0;
    }

    public static String nameOf(int value) {
        return table.nameAt(value);
    }

}
