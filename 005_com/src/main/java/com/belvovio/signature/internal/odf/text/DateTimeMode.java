/*
 * Converts between the date-time mode keywords "fixed" and "current-date" and int codes via a
 * shared StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DateTimeMode {

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "fixed", "current-date" });

    /**
     * Unknown keywords fall back to 0 rather than reaching indexOf.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
