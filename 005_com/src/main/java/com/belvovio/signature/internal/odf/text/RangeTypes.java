/*
 * Maps range names to integer codes and back through a shared StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class RangeTypes
{
    private static final StringIndexTable names;
    
    // unknown names map to 0
    public static int parseRange(final String name) {
        // containsName is checked first, so indexOf is only asked about names the table holds.
        return RangeTypes.names.containsName(name) ? RangeTypes.names.indexOf(name) : 0;
    }
    
    public static String formatRange(final int index) {
        return RangeTypes.names.nameAt(index);
    }
    
    static {
        names = new StringIndexTable(1, new String[] { "first", "last", "all" });
    }
}
