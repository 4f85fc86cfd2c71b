/*
 * Converts between the keywords none, equ, gte and lte and integer codes through a static string
 * table; parse returns 0 for any unlisted name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ConstraintRelation
{
    private static final StringIndexTable values = new StringIndexTable(1, new String[]{"none", "equ", "gte", "lte"});

    public static int parse(String value)
    {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value)
    {
        return values.nameAt(value);
    }
}
