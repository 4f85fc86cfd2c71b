/*
 * Converts between the error bar names "both", "minus" and "plus" and integer codes through a
 * StringIndexTable. fromString yields 0 for any name the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ErrorBarTypeEnum {
    private static final StringIndexTable table = new StringIndexTable(1, new String[] {"both", "minus", "plus"}) ;

    public static int fromString(String s) {
        return table.containsName(s) ? table.indexOf(s) : 0;
    }

    public static String toName(int i) {
        return table.nameAt(i) ;
    }
}
