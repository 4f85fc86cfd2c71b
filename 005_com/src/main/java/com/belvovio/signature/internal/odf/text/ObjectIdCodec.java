/*
 * Converts presentation object names such as title, outline, chart or page-number to table indices
 * and back, with parseValue returning 0 for unknown names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ObjectIdCodec {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    /**
     * There are sixteen names, and each index follows its name's position, so new names should be
     * appended rather than inserted if existing indices are to stay the same.
     */
    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "title",
            "outline",
            "subtitle",
            "text",
            "graphic",
            "object",
            "chart",
            "table",
            "orgchart",
            "page",
            "notes",
            "handout",
            "header",
            "footer",
            "date-time",
            "page-number"});
}
