/*
 * Converts footnote and endnote to table indices and back; parseValue returns 0 for any other
 * name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class NoteClassCodec {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "footnote",
            "endnote"});
}
