package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SmartArtTreeType
{
    /** Convert name into index for this enumeration. */
    public static int toIndex(String name)
    {
        // Names not in the table map to 0 instead of throwing.
        return valueMap.containsName(name) ? valueMap.indexOf(name) : 0;
    }

    /** Convert index into string name for this enumeration. */
    public static String toName(int index)
    {
        // The index goes straight to the table, with no range check here.
        return valueMap.nameAt(index);
    }

    private static final StringIndexTable valueMap = new StringIndexTable(
           1,
           new String[]{
                   "sib",
                   "tree"
           }
    );
}
