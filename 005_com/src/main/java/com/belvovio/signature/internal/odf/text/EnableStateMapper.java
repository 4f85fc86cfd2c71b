/*
 * Converts between the names enable and disable and int codes through one static StringIndexTable.
 * Any other name parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EnableStateMapper
{
	private static final StringIndexTable mapper = new StringIndexTable(1, new String[] {"enable", "disable"});

	public static int parse(String name)
	{
		return mapper.containsName(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
		return mapper.nameAt(value);
	}
}
