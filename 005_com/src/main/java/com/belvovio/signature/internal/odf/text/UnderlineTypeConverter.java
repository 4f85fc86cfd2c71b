/*
 * Converts underline style names such as sng or wavyDbl to byte codes and back through one
 * StringIndexTable. The int from indexOf is cast to byte, and the byte is widened back to an int
 * for nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class UnderlineTypeConverter
{
    private static final StringIndexTable underlineNames = new StringIndexTable(new String[]{"none", "words", "sng",
            "dbl", "heavy", "dotted", "dottedHeavy", "dash", "dashHeavy", "dashLong", "dashLongHeavy", "dotDash",
            "dotDashHeavy", "dotDotDash", "dotDotDashHeavy", "wavy", "wavyHeavy", "wavyDbl"});

    public static byte parseUnderlineType(String value)
    {
        return (byte) underlineNames.indexOf(value);
    }

    public static String formatUnderlineType(byte value)
    {
        return underlineNames.nameAt(value);
    }
}
