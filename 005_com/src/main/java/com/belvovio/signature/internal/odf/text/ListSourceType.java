package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Specifies a list source type: a table, a query, an SQL statement,
 * a passed-through SQL statement, a value list or table fields
 */
public class ListSourceType {
    private static final StringIndexTable names;
    
    /**
     * A value not among the six names yields 0 rather than an error, so callers cannot tell
     * unknown text from code 0.
     */
    public static int parseValue(String value) {
        if (names.containsName(value))
            return names.indexOf(value);
        return 0;
    }
    
    public static String formatValue(int value) {
        return names.nameAt(value);
    }
    
    static {
        // The list order fixes the code for each source type. Appending keeps existing codes;
        // inserting or reordering shifts them.
        names = new StringIndexTable(1, new String[]{
                "table",
                "query",
                "sql",
                "sql-pass-through",
                "value-list",
                "table-fields"
        });
    }
}
