/*
 * Translates the names col and row to integer codes and back through a two-entry table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DataDirection
{
	/**
	 * A name that is absent from the table yields 0 and never reaches indexOf.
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
			"col", 
			"row"
	});
}
