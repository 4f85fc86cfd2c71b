/*
 * Converts between color-mode names and their positions in a fixed six-name table, storing the
 * position as a byte; for example lighten parses to 2 and formatting 2 returns lighten.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ColorModeCodec
{
    public static byte parseColorMode(final String s) {
        return (byte)ColorModeCodec.colorModes.indexOf(s);
    }
    
    public static String formatColorMode(final byte mode) {
        // Masking with 0xFF reads the byte as unsigned, 0 to 255, before the lookup.
        return ColorModeCodec.colorModes.nameAt(mode & 0xFF);
    }
    
    private static final StringIndexTable colorModes;
    
    static {
        colorModes = new StringIndexTable(new String[] { "none", "norm", "lighten", "lightenLess", "darken", "darkenLess" });
    }
}
