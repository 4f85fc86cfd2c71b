/*
 * Converts eleven screen resolution names to numeric codes and back, using one shared lookup
 * table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ScreenResolution {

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
     * The entries are treated as plain names, not split into width and height, so "1024x768"
     * simply gets code 5 from its position.
     */
    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "544x376", "640x480", "720x512", "800x600", "1024x768",
                "1152x882", "1152x900", "1280x1024", "1600x1200", "1800x1440", "1920x1200"});
}
