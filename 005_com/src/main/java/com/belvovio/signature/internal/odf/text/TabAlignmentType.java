/*
 * Converts between the five tab-alignment names and integer codes in both directions through one
 * table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TabAlignmentType
{
	/**
	 * An unknown name gives 0 instead of an indexOf result.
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
			"l", 
			"r",
			"hang",
			"std",
			"init"
	});
}
