/*
 * Converts between ascending and descending and int codes. DataPilotSortInfoElement uses it for
 * its order attribute, and unknown names parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SortOrderMapper
{
	private static final StringIndexTable mapper = new StringIndexTable(1, new String[] {"ascending", "descending"});

	public static int parse(String name)
	{
		return mapper.containsName(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
		return mapper.nameAt(value);
	}
}
