/*
 * Converts between a background type's short string code and its byte index, in both directions,
 * through one shared two-entry lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BackgroundTypeCodec
{
    private static final StringIndexTable typeTable = new StringIndexTable(new String[] {"sp", "bg"});

    public static byte parseType(String value)
    {
        return (byte)typeTable.indexOf(value);
    }

    public static String formatType(byte value)
    {
        return typeTable.nameAt(value);
    }
}
