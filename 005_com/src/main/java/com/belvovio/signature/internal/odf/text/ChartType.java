/*
 * Maps eight chart kind names, from boxWhisker through waterfall, to int codes stored in a
 * StringIndexTable, and back; parse returns 0 when the given name is not among them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ChartType {
	private static final StringIndexTable values;
    static
    {
        values = new StringIndexTable(1, new String[]{"boxWhisker","clusteredColumn","funnel","paretoLine","regionMap","sunburst","treemap","waterfall"});
    }

    public static int parse(String v)
    {
        return values.containsName(v) ? values.indexOf(v) : 0;
    }

    public static String format(int v)
    {
        return values.nameAt(v) ;
    }
}
