/*
 * Maps the names ld, lu, rd, ru and center to table indices and back. parse does no membership
 * check before calling indexOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ListWriter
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
			"center"});
}
