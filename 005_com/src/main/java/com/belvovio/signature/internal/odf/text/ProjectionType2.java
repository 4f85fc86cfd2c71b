/*
 * Converts the projection words parallel and perspective to int codes and back. Text the table
 * lacks parses to 0, which PlotAreaElement treats as an unset projection.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ProjectionType2
{
    private final static StringIndexTable enumValues = new StringIndexTable(1,
        new String[]
    {
        "parallel",
        "perspective"
    });

    public static int parseProjection(String input)
    {
        return enumValues.containsName(input) ? enumValues.indexOf(input) : 0;
    }

    public static String formatProjection(int value)
    {
        return enumValues.nameAt(value);
    }
}
