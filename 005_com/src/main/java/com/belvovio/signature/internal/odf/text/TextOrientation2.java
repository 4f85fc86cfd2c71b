/*
 * Converts text orientation names to byte codes and back through one StringIndexTable holding horz
 * and vert.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextOrientation2
{
    static final StringIndexTable orientationNames = new StringIndexTable(new String[]
                                                                                  {
                                                                                          "horz",
                                                                                          "vert"
                                                                                  });

    public static byte parseOrientation(String value)
    {
        // The table's index for value is narrowed to a byte; formatOrientation reverses it through
        // nameAt.
        return (byte) orientationNames.indexOf(value);
    }

    public static String formatOrientation(byte value)
    {
        return orientationNames.nameAt(value);
    }
}
