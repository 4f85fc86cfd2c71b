/*
 * Converts between the orientation names column and row and int codes through a static
 * StringIndexTable. A name not in the table parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class OrientationMapper
{
	private static final StringIndexTable mapper = new StringIndexTable(1, new String[] {"column", "row"});

	public static int parse(String name)
	{
		return mapper.containsName(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
		return mapper.nameAt(value);
	}
}
