/*
 * Translates the bibliography field names in the table, such as "author" or "isbn", to int codes
 * and back through one shared StringIndexTable. parse checks containsName first and returns 0 for
 * any string the table lacks, otherwise its indexOf. format turns a code back into a name with
 * nameAt.
 */
package com.belvovio.signature.internal.odf.text;

public class BibliographyFieldKind {
    private static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable table = new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(1,
            new String[] { "address", "annote", "author", "bibliography-type", "booktitle", "chapter",
                    "custom1", "custom2", "custom3", "custom4", "custom5", "edition", "editor",
                    "howpublished", "identifier", "institution", "isbn", "issn", "journal", "month",
                    "note", "number", "organizations", "pages", "publisher", "report-type", "school",
                    "series", "title", "url", "volume", "year", });

    public static int parse(String str) {
        return table.containsName(str) ? table.indexOf(str) : 0;
    }

    public static String format(int values) {
        return table.nameAt(values);
    }
}
