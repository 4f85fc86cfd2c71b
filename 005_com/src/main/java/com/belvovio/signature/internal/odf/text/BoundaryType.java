/*
 * Turns the boundary words inclusive and exclusive into int codes from a StringIndexTable, and
 * format turns a code back into its name; text the table lacks parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BoundaryType {
	private static final StringIndexTable values;
    static
    {
        values = new StringIndexTable(1, new String[]{"inclusive","exclusive"});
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
