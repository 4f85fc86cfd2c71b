/*
 * Turns the alignment names t, ctr, b, just and dist into byte codes and back, and both directions
 * go through one package-visible table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AlignmentPositionType {
    static final StringIndexTable names = new StringIndexTable(new String[]{"t", "ctr", "b", "just", "dist"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
