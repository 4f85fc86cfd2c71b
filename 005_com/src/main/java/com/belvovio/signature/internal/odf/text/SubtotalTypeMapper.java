/*
 * Converts between the names data, none, manual and name and int codes. DataPilotSortInfoElement
 * uses it for its sort-mode attribute, and unknown names parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SubtotalTypeMapper
{
	private static final StringIndexTable mapper = new StringIndexTable(1, new String[] {"data", "none", "manual", "name"});

	public static int parse(String name)
	{
		return mapper.containsName(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
		return mapper.nameAt(value);
	}
}
