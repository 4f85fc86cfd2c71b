/*
 * Turns the words none, bestFitOnly and showAll into int codes through a StringIndexTable, and
 * format maps a code back to its word; any unlisted text parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DataLabelVisibility {
	private static final StringIndexTable values;
    static
    {
        values = new StringIndexTable(1, new String[]{"none","bestFitOnly","showAll"});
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
