/*
 * Converts between the eight compass abbreviations and their table indices in both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CompassPosition
{
	/**
	 * This has no fallback for unknown names; the result is whatever indexOf returns on a miss.
	 */
	public static int parseName(String name)
	{
	    return LOOKUP.indexOf(name);
	}

	public static String formatName(int value)
	{
	    return LOOKUP.nameAt(value);
	}

	private static final StringIndexTable LOOKUP = new StringIndexTable(new String[] {
			"tl", 
			"t",
			"tr",
			"r",
			"br",
			"b",
			"bl",
			"l"
	});
}
