/*
 * Converts between the seventeen traversal names in its table and integer indexes. parse looks a
 * name up and format turns an index back into its name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DiagramTraversalOrder {
   private static final StringIndexTable VALUES = new StringIndexTable(1, new String[] {
			"whole",
			"depthByNode",
			"depthByBranch",
			"breadthByNode",
			"breadthByLvl",
            "cw",
            "cwIn",
            "cwOut",
            "ccw",
            "ccwIn",
            "ccwOut",
            "inByRing",
            "outByRing",
            "up",
            "down",
			"allAtOnce",
            "cust"
		});

	/**
	 * Membership is checked before indexOf, so a name outside the table gives 0.
	 */
	public static int parse(String value) {
	    return VALUES.containsName(value) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value) {
	    return VALUES.nameAt(value);
	}
}
