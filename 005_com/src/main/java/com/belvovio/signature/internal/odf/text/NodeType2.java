/*
 * Converts node-type keywords, from "default" and "on-click" to "main-sequence" and
 * "interactive-sequence", into int codes and back using a static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class NodeType2 {

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "default", "on-click", "with-previous",
                    "after-previous", "timing-root", "main-sequence",
                    "interactive-sequence" });

    /**
     * An unknown node type, for example "parallel", yields 0 instead of being looked up.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
