/*
 * Maps the four form button types "submit", "reset", "push" and "url" to int codes and back
 * through a shared StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FormButtonType 
{    
    private static final StringIndexTable values = new StringIndexTable(1, new String[] 
    {
        "submit", 
        "reset", 
        "push", 
        "url"
    });
    
    public static int parse(String value)
    {
        // A name outside these four parses to 0 without reaching indexOf.
        return values.containsName(value)
            ? values.indexOf(value)
            : 0; //default
    }
    
    public static String format(int value)
    {
        return values.nameAt(value);
    }    
}
