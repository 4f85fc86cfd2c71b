/*
 * Converts between the advance-mode keywords and int codes using one static StringIndexTable
 * shared by parse and format.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AdvanceMode {

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "manual", "automatic", "semi-automatic" });

    /**
     * Names absent from the table, for example "timed", parse to 0 instead of being looked up.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
