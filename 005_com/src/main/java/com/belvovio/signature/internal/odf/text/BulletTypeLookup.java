/*
 * Maps bullet type names to integer codes and back through one shared StringIndexTable. parseType
 * turns any name the table does not contain into 0, and typeName hands the code straight to the
 * table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BulletTypeLookup {
    private static final StringIndexTable TYPE_NAMES = new StringIndexTable(
        1, // Skip the value 0
        new String[]
            {
                "none",
                "automatic",
                "named-symbol",
                "image"
            });

    public static int parseType(String type) {
        return TYPE_NAMES.containsName(type)
            ? TYPE_NAMES.indexOf(type)
            : 0;
    }

    public static String typeName(int value) {
        return TYPE_NAMES.nameAt(value);
    }
}
