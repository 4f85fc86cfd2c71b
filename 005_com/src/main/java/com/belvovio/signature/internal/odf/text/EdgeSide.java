/*
 * Maps the one-letter values l, t, r and b to int codes in a StringIndexTable, and format returns
 * the letter for a code; letters outside that set parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EdgeSide {
	private static final StringIndexTable values;
    static
    {
        values = new StringIndexTable(1, new String[]{"l","t","r","b"});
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
