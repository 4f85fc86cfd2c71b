/*
 * Converts the three tokens row, column and table to integer codes and back via a static table;
 * parse returns 0 for any unlisted token.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TableDimension {
    private static final StringIndexTable tokens = new StringIndexTable(1, new String[] {"row", "column", "table"});

    public static int parse(String token) {
        return tokens.containsName(token) ? tokens.indexOf(token) : 0;
    }

    public static String format(int value) {
        return tokens.nameAt(value);
    }

}
