/*
 * Maps the seven value-type names, float through string, to int codes and back, returning 0 from
 * parsing for any name outside the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ValueTypeCodec
{
    public static int parseValueType(final String s) {
        int indexOf = 0;
        // Known names take their code from indexOf; others keep 0.
        if (ValueTypeCodec.valueTypes.containsName(s)) {
            indexOf = ValueTypeCodec.valueTypes.indexOf(s);
        }
        return indexOf;
    }
    
    public static String formatValueType(final int i) {
        return ValueTypeCodec.valueTypes.nameAt(i);
    }
    
    private static final StringIndexTable valueTypes;
    
    static {
        valueTypes = new StringIndexTable(1, new String[] { "float", "percentage", "currency", "date", "time", "boolean", "string" });
    }
}
