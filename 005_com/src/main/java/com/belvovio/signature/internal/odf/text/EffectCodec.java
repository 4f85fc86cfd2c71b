/*
 * Converts animation effect names such as fade, dissolve or checkerboard to table indices and
 * back, mapping unlisted names to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EffectCodec {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    /**
     * An effect's index follows its position in this array, so new effects belong at the end if
     * existing numbers are to stay the same.
     */
    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "none",
            "fade",
            "move",
            "stripes",
            "open",
            "close",
            "dissolve",
            "wavyline",
            "random",
            "lines",
            "laser",
            "appear",
            "hide",
            "move-short",
            "checkerboard",
            "rotate",
            "stretch"});
}
