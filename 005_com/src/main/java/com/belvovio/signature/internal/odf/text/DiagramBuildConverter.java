/*
 * Maps diagram cycle names to integer codes and back with one StringIndexTable; parseCycleType
 * returns indexOf's result directly, with no membership check for unknown names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DiagramBuildConverter
{
    private static final StringIndexTable cycleNames = new StringIndexTable(new String[]{"cycle", "withinLinear",
            "acrossLinear", "withinLinearReversed", "acrossLinearReversed"});

    public static int parseCycleType(String value)
    {
        return cycleNames.indexOf(value);
    }

    public static String formatCycleType(int value)
    {
        return cycleNames.nameAt(value);
    }
}
