/*
 * Converts the three phonetic type names to numeric codes and back, using one shared lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PhoneticType {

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
     * The name "none" gets code 3; parse returns 0 only for names that are not in this array.
     */
    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "stroke", "pinYin", "none"});
}
