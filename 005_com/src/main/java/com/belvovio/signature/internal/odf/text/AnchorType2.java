/*
 * Converts anchor names such as "page" or "as-char" to int codes with one shared StringIndexTable,
 * and converts codes back to names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AnchorType2 
{    
    private static final StringIndexTable values = new StringIndexTable(1, new String[] 
    {
        "page", 
        "frame", 
        "paragraph", 
        "char", 
        "as-char"
    });
    
    public static int parse(String value)
    {
        // containsName is checked first, so a name not in the table parses to 0 without reaching
        // indexOf.
        return values.containsName(value)
            ? values.indexOf(value)
            : 0; //default
    }
    
    public static String format(int value)
    {
        return values.nameAt(value);
    }    
}
