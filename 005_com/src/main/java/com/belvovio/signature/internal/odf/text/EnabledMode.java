/*
 * Maps the words enabled and disabled to int codes and back through a shared lookup table. Parsing
 * returns 0 for any text the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EnabledMode
{
    private final static StringIndexTable enumValues = new StringIndexTable(1,
        new String[]
    {
        "enabled",
        "disabled"
    });

    public static int parseEnabled(String input)
    {
        return enumValues.containsName(input) ? enumValues.indexOf(input) : 0;
    }

    public static String formatEnabled(int value)
    {
        return enumValues.nameAt(value);
    }
}
