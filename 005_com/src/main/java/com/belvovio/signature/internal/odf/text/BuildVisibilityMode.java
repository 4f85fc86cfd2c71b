/*
 * Converts the visibility names none, small and all to byte codes and back, using a single private
 * lookup table for both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BuildVisibilityMode {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"none", "small", "all"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
