/*
 * Converts the three filter indicator mode names to numeric codes and back, using one shared
 * lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FilterIndicatorMode {
    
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
     * The name "none" gets code 2 and is not the same as 0, which parse returns only for names
     * missing from this array.
     */
    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "all", "none", "noIndicator"});
}
