/*
 * Converts between the names none and seek and their byte positions in a lookup table, in both
 * directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SeekTypeConverter
{
    final static StringIndexTable seekTypeTable = new StringIndexTable(new String[]{"none", "seek"});

    public static byte fromName(String name)
    {
        // The int position is narrowed to byte by this cast.
        return (byte) seekTypeTable.indexOf(name);
    }

    public static String toName(byte value)
    {
        return seekTypeTable.nameAt(value);
    }
}
