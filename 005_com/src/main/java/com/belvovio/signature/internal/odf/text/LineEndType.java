/*
 * Converts line-end names to byte codes and back, using each name's position in one static table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LineEndType {
    private static final StringIndexTable lineEndNames = new StringIndexTable(new String[]{"none", "triangle", "stealth", "diamond", "oval", "arrow"});

    public LineEndType() {
    }

    public static byte parseLineEnd(String name) {
        // The table index is narrowed to byte; six names fit easily in that range.
        return (byte)lineEndNames.indexOf(name);
    }

    public static String formatLineEnd(byte value) {
        return lineEndNames.nameAt(value);
    }
}
