/*
 * Translates the keywords "accepted", "rejected" and "pending" to int codes and back through a
 * single shared StringIndexTable filled when the class loads.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ChangeStatus {
    private static final StringIndexTable values;

    public static int parse(String value)
    {
        int res;
        // Unrecognised names fall back to 0 rather than being looked up.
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
        values = new StringIndexTable(1, new String[] { "accepted", "rejected", "pending" });
    }
}
