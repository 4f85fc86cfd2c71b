/*
 * Maps the two names canSlip and locked to byte codes and back, and both conversions go through
 * the same private table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SlipMode {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"canSlip", "locked"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
