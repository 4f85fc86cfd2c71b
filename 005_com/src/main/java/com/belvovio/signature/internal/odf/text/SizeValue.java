/*
 * Converts the size keywords sm, med and lg to byte codes and back through a static
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SizeValue
{
	private static final StringIndexTable names;

	/**
	 * The int from indexOf is narrowed to byte by the cast, with no containsName check first.
	 */
	public static byte parse(String value)
	{
		return (byte) names.indexOf(value);
	}

	public static String format(byte value)
	{
		return names.nameAt(value);
	}

	static
	{
		{
			names = new StringIndexTable(new String[]
			{ "sm", "med", "lg" });
		}
	}
}
