/*
 * Maps the nine anchor words, from "top-left" through "bottom-right", to int codes and back via
 * one static table; unlisted names parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ReferencePoint {
    private static final StringIndexTable table = new StringIndexTable(1, new String[] { "top-left", "top", "top-right", "left", "center", "right", "bottom-left", "bottom", "bottom-right" });

    public static int parse(String attrName) {
        return table.containsName(attrName) ? table.indexOf(attrName) : 0;
    }

    public static String nameOf(int value) {
        return table.nameAt(value);
    }

}
