/*
 * Converts the words object, parallel and sphere to int codes and back through a shared lookup
 * table. parseObjectShapeKind returns 0 for any text the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ObjectShapeKind
{
    private final static StringIndexTable enumValues = new StringIndexTable(1,
        new String[]
    {
        "object",
        "parallel",
        "sphere"
    });

    public static int parseObjectShapeKind(String input)
    {
        return enumValues.containsName(input) ? enumValues.indexOf(input) : 0;
    }

    public static String formatObjectShapeKind(int value)
    {
        return enumValues.nameAt(value);
    }
}
