/*
 * Maps the single name "none" to an int code and back with a StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class NoneOption 
{    
    private static final StringIndexTable values = new StringIndexTable(1, new String[] 
    {
        "none"
    });
    
    public static int parse(String value)
    {
        // Any other name parses to 0, so parse tells only "none" apart from everything else.
        return values.containsName(value)
            ? values.indexOf(value)
            : 0; //default
    }
    
    public static String format(int value)
    {
        return values.nameAt(value);
    }    
}
