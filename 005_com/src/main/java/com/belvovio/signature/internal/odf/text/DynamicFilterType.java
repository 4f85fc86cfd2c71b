/*
 * Converts the ten dynamic-filter period names to numeric codes and back, using one shared lookup
 * table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DynamicFilterType {

    // Unknown names map to 0; known names are numbered from 1
    public static int parse( String s ) 
    {
        return values.containsName(s) ? values.indexOf(s) : 0;
    }
    public static String toName( int s ) 
    {
        return values.nameAt(s);
    }

    /**
     * Array order fixes every code, so "thisMonth" is 5 and "nextWeek" is 10; inserting a name
     * renumbers all names after it.
     */
    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "today", "yesterday", "tomorrow", "last7Days", "thisMonth",
                "lastMonth", "nextMonth", "thisWeek", "lastWeek", "nextWeek"});
}
