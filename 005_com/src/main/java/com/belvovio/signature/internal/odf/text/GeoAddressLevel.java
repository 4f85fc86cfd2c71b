/*
 * Converts between geographic address-level names, such as PostalCode or CountryRegion, and
 * integer codes through one shared table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class GeoAddressLevel
{
	/**
	 * A name that is not in the table returns 0; note that the table names are capitalised, unlike
	 * most sibling lookups.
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
			"Address", 
			"AdminDistrict",
			"AdminDistrict2",
			"AdminDistrict3",
			"Continent",
			"CountryRegion",
			"Locality",
			"Ocean",
			"Planet",
			"PostalCode",
			"Region",
			"Unsupported"
	});
}
