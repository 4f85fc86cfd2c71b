/*
 * Translates the keywords columns and rows to int codes and back via a static StringIndexTable;
 * parse yields 0 for names the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class GridDirection
{
	private static final StringIndexTable names;

	public static int parse(String value)
	{
		return names.containsName(value)
				? names.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return names.nameAt(value);
	}

	static
	{
		{
			names = new StringIndexTable(1, new String[]
			{ "columns", "rows" });
		}
	}
}
