/*
 * Maps the names always, whenNotActive and never to byte codes and back, and both methods read the
 * same private table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ContinueMode {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"always", "whenNotActive", "never"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
