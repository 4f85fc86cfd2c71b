/*
 * Converts visible and hidden to int codes and back through a shared lookup table. parseVisibility
 * returns 0 whenever the table does not contain the text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VisibilityMode
{
    private final static StringIndexTable enumValues = new StringIndexTable(1,
        new String[]
    {
        "visible",
        "hidden"
    });

    public static int parseVisibility(String input)
    {
        return enumValues.containsName(input) ? enumValues.indexOf(input) : 0;
    }

    public static String formatVisibility(int value)
    {
        return enumValues.nameAt(value);
    }
}
