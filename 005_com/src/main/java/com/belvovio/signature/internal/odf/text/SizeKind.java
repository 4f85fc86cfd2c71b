/*
 * Converts sm, med and lg to byte codes and back. Unlike the other mappings here, parseSize makes
 * no membership check and narrows whatever index the table gives to a byte.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SizeKind
{
    private final static StringIndexTable enumValues = new StringIndexTable(new String[]
    {
        "sm",
        "med",
        "lg"
    });

    public static byte parseSize(String input)
    {
        return (byte)enumValues.indexOf(input);
    }

    public static String formatSize(byte kind)
    {
        return enumValues.nameAt(kind);
    }
}
