/*
 * Converts between the five axis names and int codes through one static StringIndexTable. A name
 * missing from the table parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AxisMapper
{
	private static final StringIndexTable mapper = new StringIndexTable(1, new String[] {"row", "column", "data", "hidden", "page"});

	public static int parse(String name)
	{
		return mapper.containsName(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
		return mapper.nameAt(value);
	}
}
