/*
 * Maps variant type names to integer indices and back through one shared static table. typeIndex
 * returns 0 for any name the table lacks, so every unknown base type maps to that same index.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VariantTypes {
    private static final StringIndexTable typeTable;

    public static int typeIndex(final String name) {
        return VariantTypes.typeTable.containsName(name) ? VariantTypes.typeTable.indexOf(name) : 0;
    }

    public static String typeName(final int index) {
        return VariantTypes.typeTable.nameAt(index);
    }

    static {
        typeTable = new StringIndexTable(1, new String[] { "variant", "i1", "i2", "i4", "i8", "ui1", "ui2", "ui4", "ui8", "r4", "r8", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "clsid", "cf" });
    }
}
