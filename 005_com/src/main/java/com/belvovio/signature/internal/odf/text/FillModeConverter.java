package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Maps fill mode names to their indices and back; unknown names give 0.
 */
public class FillModeConverter {
    private static final StringIndexTable modes = new StringIndexTable(1, new String[]{"remove", "freeze", "hold", "transition", "auto", "inherit"});

    /**
     * Names not in the table give 0 instead of an error.
     */
    public static int parseFillMode(String animFillMode) {
        return modes.containsName(animFillMode) ? modes.indexOf(animFillMode) : 0;
    }

    /**
     * Turns an index back into its name, as the table holds it.
     */
    public static String formatFillMode(int animFillMode) {
        return modes.nameAt(animFillMode);
    }
}
