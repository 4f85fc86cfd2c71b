/*
 * Converts between display-unit names, from hundreds up to trillions plus percentage, and integer
 * codes in both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DisplayUnit
{
	/**
	 * An unknown name falls back to 0 because containsName is checked before indexOf.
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
			"hundreds", 
			"thousands",
			"tenThousands",
			"hundredThousands",
			"millions",
			"tenMillions",
			"hundredMillions",
			"billions",
			"trillions",
			"percentage"
	});
}
