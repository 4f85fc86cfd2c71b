/*
 * Converts the command source names table, query and command to integer codes and back through one
 * StringIndexTable. parseValue returns 0 for any name the table lacks, and formatValue maps a code
 * back to its name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Type of command source: a table, a query or a command
 */
public class CommandSourceType {
    private static final StringIndexTable names;
    
    public static int parseValue(String value) {
        if (names.containsName(value))
            return names.indexOf(value);
        return 0;
    }
    
    public static String formatValue(int value) {
        return names.nameAt(value);
    }
    
    static {
        names = new StringIndexTable(1, new String[]{
                "table",
                "query",
                "command"
        });
    }
}
