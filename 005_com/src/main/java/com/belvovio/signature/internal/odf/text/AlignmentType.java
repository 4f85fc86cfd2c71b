/*
 * Converts the alignment words min, ctr and max to int codes held in a StringIndexTable, and back
 * again; parse returns 0 for any word outside that list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AlignmentType {
		private static final StringIndexTable values;
        static
        {
            values = new StringIndexTable(1, new String[]{"min","ctr","max"});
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
