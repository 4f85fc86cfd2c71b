/*
 * Converts between the boolean spellings "t", "f", "true" and "false" and integer codes through
 * one shared lookup table; fromName gives 0 for any name the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BooleanValue3
{
    private static final StringIndexTable BOOLEAN_NAMES;
    
    static {
        BOOLEAN_NAMES = new StringIndexTable(1, new String[] { "t", "f", "true", "false" });
    }
    
    public static int fromName(final String name) {
        return BooleanValue3.BOOLEAN_NAMES.containsName(name) ? BooleanValue3.BOOLEAN_NAMES.indexOf(name) : 0;
    }
    
    public static String toName(final int value) {
        return BooleanValue3.BOOLEAN_NAMES.nameAt(value);
    }
}
