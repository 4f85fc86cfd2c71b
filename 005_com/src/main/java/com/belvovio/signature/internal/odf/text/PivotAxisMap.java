/*
 * Maps pivot axis names to integer codes and back, through one static table of four names that
 * both lookups share.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PivotAxisMap
{
    private static final StringIndexTable AXIS_NAMES = new StringIndexTable(1, new String[]{
            "axisRow",
            "axisCol",
            "axisPage",
            "axisValues"});

    // unknown axis names map to 0
    public static int indexOfAxis(String name)
    {
        return PivotAxisMap.AXIS_NAMES.contains(name) ?
                PivotAxisMap.AXIS_NAMES.indexOf(name) :
                0;
    }

    /**
     * Reverse lookup for indexOfAxis, using the same table. What a code outside the table returns
     * is left to getName.
     */
    public static String nameOfAxis(int val)
    {
        return PivotAxisMap.AXIS_NAMES.getName(val);
    }
}
