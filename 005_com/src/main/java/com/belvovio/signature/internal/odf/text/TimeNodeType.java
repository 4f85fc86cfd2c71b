/*
 * Converts the nine time node type names, from clickEffect to tmRoot, into byte codes and back,
 * with both directions sharing one private lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TimeNodeType {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"clickEffect", "withEffect",
            "afterEffect", "mainSeq", "interactiveSeq", "clickPar", "withGroup", "afterGroup", "tmRoot"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
