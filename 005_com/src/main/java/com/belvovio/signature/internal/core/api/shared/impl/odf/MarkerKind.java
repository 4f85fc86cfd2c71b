/*
 * Converts marker names to integer codes and back through a fixed name table, with "auto" mapped
 * to -1 outside the table.
 */
package com.belvovio.signature.internal.core.api.shared.impl.odf;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class MarkerKind
{
    static final StringIndexTable markerNames = 
    new StringIndexTable(new String[]{
        "circle", 
        "dash", 
        "diamond", 
        "dot", 
        "none", 
        "picture", 
        "plus", 
        "square", 
        "star", 
        "triangle", 
        "x"});
    
    public static int parseMarker(String value)
    {
        // "auto" is not among the table's names, so it is checked before the lookup; any other
        // unknown name returns whatever indexOf yields for a missing name.
        if ("auto".equals(value))
            return -1;
        return markerNames.indexOf(value);
    }
    
    public static String formatMarker(int value)
    {
        return markerNames.nameAt(value);
    }
}
