/*
 * Converts label-position names to indexes in StringIndexTable and back: parse looks up the index
 * of ctr, l or r, and format returns the name stored at an index.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LabelPosition {
    private static final StringIndexTable labelPositionNames = new StringIndexTable(new String[]{"ctr", "l", "r"});

    public static int parse(String name) {
        return labelPositionNames.indexOf(name);
    }

    public static String format(int value) {
        return labelPositionNames.nameAt(value);
    }
}
