/*
 * Maps the direction keywords in and out to integer codes and back; parseDirection returns 0 for
 * any string the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FlowDirection {
    private static final StringIndexTable valueTable = new StringIndexTable(
        1,
        new String[] {
            "in", "out"
        }
    );
    
    public static int parseDirection(String value) {
        return valueTable.containsName(value) ? valueTable.indexOf(value) : 0;
    }
    
    public static String formatDirection(int index) {
        return valueTable.nameAt(index);
    }
}
