/*
 * Converts the shape words object, parallel and sphere to int codes and back through its own
 * lookup table. parseObjectShape returns 0 whenever the table lacks the given text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ObjectShapeMode
{
    private final static StringIndexTable enumValues = new StringIndexTable(1,
        new String[]
    {
        "object",
        "parallel",
        "sphere"
    });

    public static int parseObjectShape(String input)
    {
        return enumValues.containsName(input) ? enumValues.indexOf(input) : 0;
    }

    public static String formatObjectShape(int value)
    {
        return enumValues.nameAt(value);
    }
}
