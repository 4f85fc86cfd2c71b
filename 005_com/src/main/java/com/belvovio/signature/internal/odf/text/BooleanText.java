/*
 * Converts the boolean keywords t, f, true and false to int codes and back with one static
 * StringIndexTable; unknown text parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BooleanText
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
			names = new StringIndexTable(
					1,
					new String[]
					{ "t", "f", "true", "false" });
		}
	}
}
