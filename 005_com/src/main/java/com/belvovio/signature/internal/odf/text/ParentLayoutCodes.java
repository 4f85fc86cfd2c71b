/*
 * Converts between the names "parent" and "layout" and byte codes through one fixed name table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ParentLayoutCodes {

    private static final StringIndexTable parentLayoutTable = new StringIndexTable(new String[]{
            "parent",
            "layout"});

    /**
     * Narrows the table's indexOf result to a byte, which formatParentLayout turns back into a
     * name.
     */
    public static byte parseParentLayout(final String name) {
        return (byte) parentLayoutTable.indexOf(name);
    }

    public static String formatParentLayout(final byte value) {
        return parentLayoutTable.nameAt(value);
    }
}
