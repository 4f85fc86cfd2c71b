/*
 * Maps the three click-advance names sameClick, lastClick and nextClick to byte codes and back
 * through one private lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ClickAdvanceType {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"sameClick", "lastClick", "nextClick"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
