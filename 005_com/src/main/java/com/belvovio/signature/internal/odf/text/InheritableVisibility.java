/*
 * Converts visibility keywords, including inherit, to integer codes and back through one static
 * table; parseInheritableVisibility gives 0 for any string the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class InheritableVisibility {
    private static final StringIndexTable valueTable = new StringIndexTable(
        1,
        new String[] {
            "never", "always", "whenNotActive", "inherit"
        }
    );
    
    public static int parseInheritableVisibility(String value) {
        return valueTable.containsName(value) ? valueTable.indexOf(value) : 0;
    }
    
    public static String formatInheritableVisibility(int index) {
        return valueTable.nameAt(index);
    }
}
