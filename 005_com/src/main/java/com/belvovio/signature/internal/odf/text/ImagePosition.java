/*
 * Converts the image position names center, start, end, top and bottom to integer codes and back.
 * Any name outside the table parses to 0, the code ButtonElement uses as its default image
 * position.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Specifies the relative position of an image
 */
public class ImagePosition {
    private static final StringIndexTable names;
    
    public static int parseValue(String value) {
        if (names.containsName(value))
            return names.indexOf(value);
        return 0;
    }
    
    public static String formatValue(int value) {
        return names.nameAt(value);
    }
    
    static {
        names = new StringIndexTable(1, new String[]{
                "center",
                "start",
                "end",
                "top",
                "bottom"
        });
    }
}
