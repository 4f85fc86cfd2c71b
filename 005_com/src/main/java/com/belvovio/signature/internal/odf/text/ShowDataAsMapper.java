/*
 * Converts show-data-as keywords to and from indices in a fixed table of nine names; parsing a
 * name the table lacks yields 0, and formatting passes the index straight to nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShowDataAsMapper {
    private static final StringIndexTable showDataAsNames = new StringIndexTable(1, new String[]{"none",
            "member-difference", "member-percentage", "member-percentage-difference", "running-total",
            "row-percentage", "column-percentage", "total-percentage", "index"});

    public static int parseShowDataAs(String value) {
        return showDataAsNames.containsName(value) ? showDataAsNames.indexOf(value) : 0;
    }

    public static String formatShowDataAs(int value) {
        return showDataAsNames.nameAt(value);
    }
}
