/*
 * Holds a fixed table of 15 effect names and maps between a name and its position. For example,
 * "clear" is 0 and "flat" is 2, and nameAt reverses indexOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EffectNameTable {
    private static final StringIndexTable NAMES = new StringIndexTable(new String[]{"clear", "dkEdge", "flat", "legacyMatte", "legacyMetal", "legacyPlastic", "legacyWireframe", "matte", "metal", "plastic", "powder", "softEdge", "softmetal", "translucentPowder", "warmMatte"});

    public static int indexOf(String name) {
        return NAMES.indexOf(name);
    }

    public static String nameAt(int index) {
        return NAMES.nameAt(index);
    }
}
