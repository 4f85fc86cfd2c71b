/*
 * Converts between the tokens l and r and integer codes through a StringIndexTable built from this
 * array in its listed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LeftRightMapper
{
	private static final StringIndexTable NAMES = new StringIndexTable(new String[]
	{
		"l", "r"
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
