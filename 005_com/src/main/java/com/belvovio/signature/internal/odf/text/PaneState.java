/*
 * Maps the three pane-state names to integers and back through a StringIndexTable. fromName
 * returns 0 for any name the table does not contain.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PaneState
{
    private static final StringIndexTable values;

    static
    {
        values = new StringIndexTable(1,
                new String[]{"split", "frozen", "frozenSplit"});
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
