/*
 * Maps six 3D shape names, "box" through "pyramidToMax", to int codes and back with a
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class Shape3D2 
{    
    private static final StringIndexTable values = new StringIndexTable(new String[] 
    {
        "box", 
        "cone", 
        "coneToMax", 
        "cylinder", 
        "pyramid", 
        "pyramidToMax"
    });
    
    public static int parse(String value)
    {
        // There is no containsName check here, so the code for an unknown name is whatever indexOf
        // returns.
        return values.indexOf(value);
    }
    
    public static String format(int value)
    {
        return values.nameAt(value);
    }    
}
