/*
 * Converts the three vertical run alignment names to numeric codes and back, using one shared
 * lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VerticalAlignRun {


    // Unknown names map to 0; known names are numbered from 1
    public static int parse( String s ) 
    {
        return values.containsName(s) ? values.indexOf(s) : 0;
    }
    /**
     * Reverses parse, so "subscript", the third name, parses to 3 and toName(3) gives "subscript".
     */
    public static String toName( int s ) 
    {
        return values.nameAt(s);
    }

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "baseline", "superscript", "subscript"});
}
