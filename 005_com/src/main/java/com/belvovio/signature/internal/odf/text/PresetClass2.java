/*
 * Maps effect preset-class keywords such as "entrance", "exit" or "motion-path" to int codes and
 * back with a shared StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PresetClass2 {

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "custom", "entrance", "exit", "emphasis",
                    "motion-path", "ole-action", "media-call" });

    /**
     * Unrecognised classes, for example "spin", fall back to 0.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
