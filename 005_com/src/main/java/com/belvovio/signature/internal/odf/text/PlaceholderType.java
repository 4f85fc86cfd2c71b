/*
 * Maps placeholder keywords such as title, body, dt and sldNum to byte codes and back through a
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PlaceholderType
{
    static final StringIndexTable values;

    /**
     * No containsName check guards this lookup, and the cast keeps only the low eight bits of
     * whatever indexOf returns.
     */
    public static byte parseValue(final String name) {
        return (byte)PlaceholderType.values.indexOf(name);
    }

    public static String toXmlName(final byte pt) {
        return PlaceholderType.values.nameAt(pt);
    }

    static {
        values = new StringIndexTable(new String[] { "title", "body", "ctrTitle", "subTitle", "dt", "sldNum", "ftr", "hdr", "obj", "chart", "tbl", "clipArt", "dgm", "media", "sldImg", "pic" });
    }
}
