/*
 * Converts the three scale-type names to a byte and back. fromName casts the result of indexOf
 * straight to byte, with no membership check before it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ScaleType
{
    private static final StringIndexTable values = new StringIndexTable(new String[]{"discrete", "lin", "fmla"});

    public static byte fromName(String name)
    {
        return (byte) values.indexOf(name);
    }

    public static String toName(byte value)
    {
        return values.nameAt(value);
    }
}
