/*
 * Maps the strings none, in and out to byte codes through one shared lookup table, with parse and
 * format as inverse lookups.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class InOutConverter
{

    public static byte parse(java.lang.String name)
    {
        return (byte)valueMap.indexOf(name);
    }

    public static java.lang.String format(byte value)
    {
        return valueMap.nameAt(value);
    }
    
    private static final StringIndexTable valueMap = new StringIndexTable(new java.lang.String[] { "none", "in", "out" });

}
