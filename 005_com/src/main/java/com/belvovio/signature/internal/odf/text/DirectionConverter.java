/*
 * Converts between the direction names "forward" and "reverse" and ints through a shared
 * StringIndexTable. parse maps any name the table does not contain to 0, and format looks the int
 * back up with nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DirectionConverter {
    public static int parse(String val) {
        return directions.containsName(val) ? directions.indexOf(val) : 0;
    }

    public static String format(int dir) {
        return directions.nameAt(dir);
    }

    private static final StringIndexTable directions = new StringIndexTable(1, new String[]{"forward", "reverse"});
}
