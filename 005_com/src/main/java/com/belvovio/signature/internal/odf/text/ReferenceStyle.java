/*
 * Converts the two cell reference style names to numeric codes and back, using one shared lookup
 * table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ReferenceStyle {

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
     * The order of this array fixes the codes: "A1" is 1 and "R1C1" is 2.
     */
    private static  final StringIndexTable values = new StringIndexTable(1,
            new String[] { "A1", "R1C1"});
}
