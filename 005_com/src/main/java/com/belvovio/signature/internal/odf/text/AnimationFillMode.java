/*
 * Maps fill-mode keywords to integer codes and back through one static StringIndexTable.
 * parseFillMode returns 0 for any string the table lacks, and formatFillMode returns the table's
 * name at a code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AnimationFillMode {
    private static final StringIndexTable valueTable = new StringIndexTable(
        1,
        new String[] {
            "remove", "freeze", "hold", "auto", "default", "transition"
        }
    );
    
    public static int parseFillMode(String value) {
        return valueTable.containsName(value) ? valueTable.indexOf(value) : 0;
    }
    
    public static String formatFillMode(int index) {
        return valueTable.nameAt(index);
    }
}
