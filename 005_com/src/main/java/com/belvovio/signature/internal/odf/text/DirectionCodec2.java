/*
 * Converts between direction names and integer indexes through one shared StringIndexTable, and
 * parsing turns any unrecognized name into 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DirectionCodec2
{
    private static final StringIndexTable directionTable = new StringIndexTable(1, new String[] { "forward", "reverse" });

    public static int parseDirection(String value)
    {
        // Checking containsName first means indexOf is consulted only for known names, and every
        // other input yields 0.
        return directionTable.containsName(value) ? directionTable.indexOf(value) : 0;
    }

    public static String formatDirection(int value)
    {
        return directionTable.nameAt(value);
    }
}
