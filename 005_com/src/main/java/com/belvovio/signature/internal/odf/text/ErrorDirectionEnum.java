/*
 * Converts between the names "x" and "y" and integer codes through a StringIndexTable. fromString
 * returns 0 when the name is not in the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ErrorDirectionEnum {
    private static final StringIndexTable table = new StringIndexTable(1, new String[] {"x", "y"}) ;

    public static int fromString(String s) {
        return table.containsName(s) ? table.indexOf(s) : 0;
    }

    public static String toName(int i) {
        return table.nameAt(i) ;
    }
}
