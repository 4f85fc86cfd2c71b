/*
 * Maps nine position codes to byte indexes and back through one shared StringIndexTable;
 * parsePosition narrows the index to byte, and formatPosition looks the name up again.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PositionCodes {
    /**
     * The array order fixes the codes: tl is index 0, ctr is 4 and br is 8.
     */
    public static final StringIndexTable positions = new StringIndexTable(new String[]{
            "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br"});

    public static byte parsePosition(String text) {
        return (byte) positions.indexOf(text);
    }

    public static String formatPosition(byte value) {
        return positions.nameAt(value);
    }

}
