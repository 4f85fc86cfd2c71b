/*
 * Converts line cap names to byte codes and back by position in one table: "round" is 0, "square"
 * 1, "flat" 2.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LineCap {
    private static StringIndexTable lineCapNames = new StringIndexTable(
            new String[]{"round", "square", "flat"});

    public static byte parseLineCap(String value) {
        return (byte) lineCapNames.indexOf(value);
    }

    public static String formatLineCap(byte value) {
        return lineCapNames.nameAt(value);
    }

}
