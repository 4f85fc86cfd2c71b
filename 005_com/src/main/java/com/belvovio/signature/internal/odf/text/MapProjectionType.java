/*
 * Converts between the four map-projection names and integer codes through a shared table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class MapProjectionType
{
	/**
	 * A name outside the table returns 0, because containsName is checked first.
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
			"mercator", 
			"miller",
			"robinson",
			"albers"
	});
}
