/*
 * Two static lookups convert between the names "autoZero", "max" and "min" and their indices in
 * one shared StringIndexTable, in both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ColorNames
{
    private static final StringIndexTable lookupTable = new StringIndexTable(new String[]{
        "autoZero", "max", "min"
        });

    public static int indexOf(String name)
    {
        return lookupTable.indexOf(name);
    }

    public static String nameOf(int index)
    {
        return lookupTable.nameAt(index);
    }
}
