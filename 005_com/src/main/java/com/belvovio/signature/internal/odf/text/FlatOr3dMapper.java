/*
 * Converts between the words "flat" and "3d" and the indexes a shared lookup table gives them.
 * parseValue returns 0 for text the table does not contain, and formatValue returns the table's
 * name for an index.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FlatOr3dMapper
{
    private final static StringIndexTable valueIndex = new StringIndexTable(1, new String[]{"flat", "3d"})
    ;
    public static int parseValue(String sender)
    {
        return valueIndex.containsName(sender) ?
        valueIndex.indexOf(sender) : 0;
    }

    public static String formatValue(int sender)
    {
        return valueIndex.nameAt(sender);
    }

}
