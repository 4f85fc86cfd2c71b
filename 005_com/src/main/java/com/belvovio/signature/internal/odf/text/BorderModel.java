/*
 * Converts between the keywords "collapsing" and "separating" and int codes, using one
 * StringIndexTable built once in the static initializer and shared by both methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BorderModel {
    private static final StringIndexTable values;

    public static int parse(String value)
    {
        int res;
        // A name the table does not contain gives 0 instead of reaching indexOf.
        if (values.containsName(value))
            res = values.indexOf(value);
        else
            res = 0;

        return res;
    }

    public static String format(int value)
    {
        return values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "collapsing", "separating" });
    }
}
