/*
 * Converts between the names first, last, all and media and the integer codes held in a
 * StringIndexTable. formatValue returns the table's name for a code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShowTypeEnum
{
    /**
     * Unknown names, for example "none", map to 0 instead of failing.
     */
    public static int parseValue(String value)
    {
        return ShowTypeEnum.valueTable.containsName(value) ? ShowTypeEnum.valueTable.indexOf(value) : 0;
    }
    public static String formatValue(int value)
    {
        return ShowTypeEnum.valueTable.nameAt(value);
    }
    private final static StringIndexTable valueTable = new StringIndexTable(1, new String[]{"first", "last", "all", "media"});
}
