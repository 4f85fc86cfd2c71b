/*
 * Maps text alignment names to integer codes and back through one StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextAlignType
{
    private static final StringIndexTable ALIGNMENTS = new StringIndexTable(1, 
        new String[] {"noControl", "left", "center", "distributed"});

    public static int parse(String value)
    {
        // Names missing from the table parse to 0 instead of raising an error.
        return ALIGNMENTS.containsName(value) ? ALIGNMENTS.indexOf(value) : 0;
    }

    public static String toName(int value)
    {
        return ALIGNMENTS.nameAt(value);
    }
}
