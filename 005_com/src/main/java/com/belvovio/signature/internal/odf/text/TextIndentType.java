/*
 * Maps the names l, ctr, r and dec to int codes and back, returning the int from indexOf without
 * the byte cast most sibling types use.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextIndentType {
    static final StringIndexTable names = new StringIndexTable(new String[]{"l", "ctr", "r", "dec"});

    public static int parse(String s) {
        return names.indexOf(s);
    }

    public static String toName(int value) {
        return names.nameAt(value);
    }
}
