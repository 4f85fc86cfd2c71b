/*
 * Converts between the five build names in its table and integer indexes. ShapeBuildNode uses it
 * both to parse its bld attribute and to fix its default build type.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ChartBuildType {
    	private static final StringIndexTable VALUES = new StringIndexTable(1,
				new String[]{"allAtOnce",
				"series",
				"category",
				"seriesEl", "categoryEl"});

	/**
	 * Membership is checked first, so a name outside the table parses to 0.
	 */
	public static int parse(String value) {
	    return VALUES.containsName(value) ? VALUES.indexOf(value) : 0;
        }

	public static String format(int value) {
		return VALUES.nameAt(value);
	}
}
