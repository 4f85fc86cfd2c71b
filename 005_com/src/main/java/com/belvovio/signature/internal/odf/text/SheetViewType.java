/*
 * Maps the three sheet-view names to integers and back through a StringIndexTable. fromName
 * returns 0 when containsName rejects the name, instead of asking indexOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SheetViewType
{
    private static final StringIndexTable values;

    static
    {
        values = new StringIndexTable(1,
                new String[]{"normal", "pageBreakPreview", "pageLayout"});
    }

    public static int fromName(String name)
    {
        if (values.containsName(name))
        {
            return values.indexOf(name);
        }
        return 0;
    }

    public static String toName(int value)
    {
        return values.nameAt(value);
    }
}
