/*
 * Converts the keywords "text" and "number" to int codes and back through one StringIndexTable set
 * up when the class loads.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ValueType {
    private static final StringIndexTable values;

    public static int parse(String value)
    {
        int res;
        // A name the table does not hold yields 0 instead of an indexOf lookup.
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
        values = new StringIndexTable(1, new String[] { "text", "number" });
    }
}
