/*
 * Maps the names "exact" and "rel" to int codes and back through a shared StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class RelativeMode {
    private static final StringIndexTable modes;
    
    public static int parse(final String name) {
        // A name the table does not contain yields 0 instead of an error.
        return RelativeMode.modes.containsName(name) ? RelativeMode.modes.indexOf(name) : 0;
    }
    
    public static String format(final int index) {
        return RelativeMode.modes.nameAt(index);
    }
    
    static {
        modes = new StringIndexTable(1, new String[] { "exact", "rel" });
    }
}
