/*
 * Maps five data reference names to byte indices and back through one shared table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DataReferenceCodec {

    /**
     * There is no containsName guard here, so an unknown name's indexOf result is cast to byte
     * unchanged.
     */
    public static byte fromName(String str) {
        return (byte) names.indexOf(str);
    }

    public static String toName(byte ord) {
        return names.nameAt(ord);
    }

    private static final StringIndexTable names =
            new StringIndexTable(new String[]{"gridLegend", "series", "category", "ptInSeries", "ptInCategory"});
}
