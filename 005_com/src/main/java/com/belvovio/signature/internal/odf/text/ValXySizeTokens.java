/*
 * Converts between the four names val, x, y and size and their table positions; toValue gives 0
 * for any name outside the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ValXySizeTokens
{
    private static final StringIndexTable tokens = new StringIndexTable(1, new String[] { "val", "x", "y", "size" });
    
    public static int toValue(final String token) {
        return tokens.containsName(token) ? tokens.indexOf(token) : 0;
    }
    
    public static String toName(final int value) {
        return tokens.nameAt(value);
    }
}
