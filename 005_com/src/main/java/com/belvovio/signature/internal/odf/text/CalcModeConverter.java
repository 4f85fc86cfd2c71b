/*
 * Translates calc-mode names to integer codes and back through one shared StringIndexTable;
 * parsing checks membership first, while formatting passes the code straight to nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CalcModeConverter
{
    private static final StringIndexTable calcModeNames = new StringIndexTable(1, new String[]{"discrete", "linear",
            "paced", "spline"});

    // Unknown names map to 0
    public static int parseCalcMode(String mode)
    {
        return calcModeNames.containsName(mode) ? calcModeNames.indexOf(mode) : 0;
    }

    public static String formatCalcMode(int mode)
    {
        return calcModeNames.nameAt(mode);
    }


}
