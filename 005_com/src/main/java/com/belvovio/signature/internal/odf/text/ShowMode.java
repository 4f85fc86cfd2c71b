/*
 * Maps show-mode keywords such as whenNotActive and default to integer codes and back;
 * parseShowMode returns 0 for any string the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShowMode {
    private static final StringIndexTable valueTable = new StringIndexTable(
        1,
        new String[] {
            "never", "always", "whenNotActive", "default"
        }
    );
    
    public static int parseShowMode(String value) {
        return valueTable.containsName(value) ? valueTable.indexOf(value) : 0;
    }
    
    public static String formatShowMode(int index) {
        return valueTable.nameAt(index);
    }
}
