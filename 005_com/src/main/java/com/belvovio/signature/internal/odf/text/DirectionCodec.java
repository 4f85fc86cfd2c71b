/*
 * Converts animation direction names, from simple edges like from-left to spirals and rotations,
 * to their table indices and back; parseValue yields 0 for names not listed.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DirectionCodec {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    /**
     * A name's index follows its position in this array, so inserting or reordering entries moves
     * every later name to a different number; note that to-lower-right comes before to-lower-left
     * here, unlike the order of the from- entries.
     */
    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "none",
            "from-left",
            "from-top",
            "from-right",
            "from-bottom",
            "from-center",
            "from-upper-left",
            "from-upper-right",
            "from-lower-left",
            "from-lower-right",
            "to-left",
            "to-top",
            "to-right",
            "to-bottom",
            "to-upper-left",
            "to-upper-right",
            "to-lower-right",
            "to-lower-left",
            "path",
            "spiral-inward-left",
            "spiral-inward-right",
            "spiral-outward-left",
            "spiral-outward-right",
            "vertical",
            "horizontal",
            "to-center",
            "clockwise",
            "counter-clockwise"});
}
