/*
 * Same mapping as the plain value-type table with void added as an eighth name, so parsing void
 * gives a code rather than the 0 fallback used for unknown names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ValueTypeWithVoidCodec
{
    public static int parseValueTypeWithVoid(final String s) {
        int indexOf = 0;
        // Unrecognised strings bypass indexOf and return 0.
        if (ValueTypeWithVoidCodec.valueTypesWithVoid.containsName(s)) {
            indexOf = ValueTypeWithVoidCodec.valueTypesWithVoid.indexOf(s);
        }
        return indexOf;
    }
    
    public static String formatValueTypeWithVoid(final int i) {
        return ValueTypeWithVoidCodec.valueTypesWithVoid.nameAt(i);
    }
    
    private static final StringIndexTable valueTypesWithVoid;
    
    static {
        // The first seven names are in the same order as in the table without void.
        valueTypesWithVoid = new StringIndexTable(1, new String[] { "float", "percentage", "currency", "date", "time", "boolean", "string", "void" });
    }
}
