/*
 * Converts between the nine label-position names, such as bestFit, ctr or outEnd, and integer
 * codes in both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LabelPosition2
{
	/**
	 * An unrecognised name is mapped to 0 and never reaches indexOf.
	 */
	public static int parseName(String name)
	{
	    return LOOKUP.containsName(name) ? LOOKUP.indexOf(name) : 0;
	}
	
	public static String formatName(int value)
	{
	    return LOOKUP.nameAt(value);
	}

	private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] {
			"bestFit", 
			"b",
			"ctr",
			"inBase",
			"inEnd",
			"l",
			"outEnd",
			"r",
			"t"
	});
}
