/*
 * Converts between the names none and always and their byte positions, 0 and 1.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class KeepModeConverter {
    private static final StringIndexTable VALUES = new StringIndexTable(new String[]{"none", "always"});

    public KeepModeConverter() {
    }

    /**
     * Returns the name's position, for example always yields 1, narrowed to a byte.
     */
    public static byte parse(String value) {
        return (byte)VALUES.indexOf(value);
    }

    public static String format(byte value) {
        return VALUES.nameAt(value);
    }
}
