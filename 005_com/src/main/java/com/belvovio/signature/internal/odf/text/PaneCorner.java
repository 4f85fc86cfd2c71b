/*
 * Maps the four pane-corner names to integers and back through a StringIndexTable. fromName checks
 * containsName first and returns 0 for any name the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PaneCorner
{
    private static final StringIndexTable values;

    static
    {
        values = new StringIndexTable(1,
                new String[]{"bottomRight", "topRight", "bottomLeft", "topLeft"});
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
