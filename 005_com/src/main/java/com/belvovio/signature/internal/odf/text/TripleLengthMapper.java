/*
 * Maps the length names short, medium and long, in that order, to int indexes of a
 * StringIndexTable and back, and any other name parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TripleLengthMapper
{
    private static final StringIndexTable VALUES = new StringIndexTable(
        1,
        new String[]{"short", "medium", "long"}
    );

    public static int parse(String name)
    {
        return VALUES.containsName(name) ? VALUES.indexOf(name) : 0;
    }

    public static String toName(int value)
    {
        return VALUES.nameAt(value);
    }
}
