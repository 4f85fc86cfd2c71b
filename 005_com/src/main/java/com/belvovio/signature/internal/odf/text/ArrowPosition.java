/*
 * Maps eight short position names such as ld, ru or u to table indices and back. parse hands the
 * name straight to indexOf, with no membership check.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ArrowPosition
{
	public static int parse(String s)
	{
		return VALUES.indexOf(s);
	}

	public static String format(int v)
	{
		return VALUES.nameAt(v);
	}

	private static final StringIndexTable VALUES = new StringIndexTable(new String[]{
			"ld",
			"lu",
			"rd",
			"ru",
			"l",
			"u",
			"d",
			"r"});
}
