/*
 * Translates the side names l and r to integer codes and back through a two-entry table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class HorizontalSide
{
	/**
	 * An unrecognised name returns 0.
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
			"r"
	});
}
