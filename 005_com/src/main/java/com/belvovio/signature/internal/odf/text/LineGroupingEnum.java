/*
 * Converts between the names "percentStacked", "standard" and "stacked" and integer codes through
 * a StringIndexTable. fromString returns 0 for any name the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LineGroupingEnum {
    private static final StringIndexTable table = new StringIndexTable(1, new String[] {"percentStacked", "standard", "stacked"}) ;

    public static int fromString(String s) {
        return table.containsName(s) ? table.indexOf(s) : 0;
    }

    public static String toName(int i) {
        return table.nameAt(i) ;
    }
}
