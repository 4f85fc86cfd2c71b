/*
 * Converts the single word cat to its int code in a StringIndexTable, and format looks a name up
 * by code; parse returns 0 for any other text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AxisDataType {
	private static final StringIndexTable values;
    static
    {
        values = new StringIndexTable(1, new String[]{"cat"});
    }

    public static int parse(String v)
    {
        return values.containsName(v) ? values.indexOf(v) : 0;
    }

    public static String format(int v)
    {
        return values.nameAt(v) ;
    }
}
