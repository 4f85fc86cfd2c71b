/*
 * Maps a bibliography type name to its index in a fixed table, and maps an index back to its name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BibliographyTypeCodec {

    /**
     * The name is looked up only after containsName confirms it, so an unknown name such as
     * "thesis" yields 0 instead of whatever indexOf reports for a miss.
     */
    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "article",
            "book",
            "booklet",
            "conference",
            "custom1",
            "custom2",
            "custom3",
            "custom4",
            "custom5",
            "email",
            "inbook",
            "incollection",
            "inproceedings",
            "journal",
            "manual",
            "mastersthesis",
            "misc",
            "phdthesis",
            "proceedings",
            "techreport",
            "unpublished",
            "www"});
}
