/*
 * Converts style family keywords, from "text" and "paragraph" through "table-cell" to "chart",
 * into int codes and back using one StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class StyleFamily {

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "text", "paragraph", "section", "ruby", "table",
                    "table-column", "table-row", "table-cell", "graphic",
                    "presentation", "drawing-page", "chart" });

    /**
     * A family the table lacks, for example "list", is returned as 0 rather than looked up.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
