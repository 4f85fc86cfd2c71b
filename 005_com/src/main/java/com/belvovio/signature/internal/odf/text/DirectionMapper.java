/*
 * Converts between the four tokens l, u, d and r and integer codes through a StringIndexTable
 * built from this array in its listed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DirectionMapper
{
	private static final StringIndexTable NAMES = new StringIndexTable(new String[]
	{
		"l", "u", "d", "r"
	});

	public static int parse(String name)
	{
		return NAMES.parse(name);
	}

	public static String format(int value)
	{
		return NAMES.format(value);
	}
}
