package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Maps chart type names to their positions in the table: "between" is 0 and "midCat" is 1. parse
 * and format are inverses.
 */
public class ChartType {
    
    private static final StringIndexTable chartTypeNames = new StringIndexTable(new String[] {
            "between",
            "midCat"});

    /**
     * Parses a chart type string and returns the enumeration value.
     * 
     */
    public static int parse(String value)
    {
        return chartTypeNames.indexOf(value);
    }
    
    /**
     * Returns the string representation of a chart type enumeration value.
     * 
     */
    public static String format(int value)
    {
        return chartTypeNames.nameAt(value);
    }
}
