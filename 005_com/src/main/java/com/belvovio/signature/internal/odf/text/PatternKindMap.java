/*
 * Converts between pattern names and byte codes through a single StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PatternKindMap {
    public static byte parse(String name) {
        // There is no membership check here, so an unknown name gets whatever indexOf returns,
        // cast to byte.
        return (byte) names.indexOf(name);
    }

    public static String format(byte index) {
        return names.nameAt(index);
    }

    private static final StringIndexTable names = new StringIndexTable(new String[]{"rnd", "sq", "flat"});
}
