/*
 * Converts between geography-level names, from dataOnly up to world, and integer codes in both
 * directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class GeographyLevel
{
	/**
	 * A name outside the table gives 0 instead of an indexOf result.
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
			"dataOnly", 
			"postalCode",
			"county",
			"state",
			"countryRegion",
			"countryRegionList",
			"world"
	});
}
