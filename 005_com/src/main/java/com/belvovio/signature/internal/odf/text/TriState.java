/*
 * Maps the keywords "def", "off" and "on" to integer codes through a StringIndexTable. parseValue
 * has no containsName check, so an unknown name gets whatever indexOf returns rather than 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TriState {
    private static final StringIndexTable valueTable = new StringIndexTable(-1, new String[]{"def", "off", "on"});

    public static int parseValue(String name) {
        return valueTable.indexOf(name);
    }

    public static String formatValue(int index) {
        return valueTable.nameAt(index);
    }
}
