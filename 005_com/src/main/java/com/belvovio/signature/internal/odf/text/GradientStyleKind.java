/*
 * Maps the six gradient style names, from "linear" to "rectangular", to int codes and back with
 * nameAt; parse returns 0 for any string not in the table.
 */
package com.belvovio.signature.internal.odf.text;

public class GradientStyleKind {
    private static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable table = new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(1,
            new String[] { "linear", "axial", "radial", "ellipsoid", "square", "rectangular", });

    public static int parse(String str) {
        return table.containsName(str) ? table.indexOf(str) : 0;
    }

    public static String format(int values) {
        return table.nameAt(values);
    }
}
