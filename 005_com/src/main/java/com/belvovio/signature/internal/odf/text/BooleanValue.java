/*
 * Converts boolean keywords such as t, f, true and false to int codes and back through a static
 * StringIndexTable; names absent from the table parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BooleanValue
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
			names = new StringIndexTable(1, new String[] { "", "t", "f",
					"true", "false" });
		}
	}
}
