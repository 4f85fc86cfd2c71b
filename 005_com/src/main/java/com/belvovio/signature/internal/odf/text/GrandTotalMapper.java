/*
 * Maps grand-total keywords to their indices in a fixed name table and back; parseGrandTotal
 * returns 0 for any name the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class GrandTotalMapper {
    private static final StringIndexTable grandTotalNames = new StringIndexTable(1, new String[]{"none", "row",
            "column", "both"});

    public static int parseGrandTotal(String value) {
        return grandTotalNames.containsName(value) ? grandTotalNames.indexOf(value) : 0;
    }

    public static String formatGrandTotal(int value) {
        return grandTotalNames.nameAt(value);
    }
}
