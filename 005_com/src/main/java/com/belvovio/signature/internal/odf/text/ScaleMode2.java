/*
 * Maps scale names, including the two-word linear sigma, to table indices and back. parse returns
 * 0 for a name the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ScaleMode2
{
	public static int parse(String s)
	{
		if (VALUES.containsName(s))
		{
			return VALUES.indexOf(s);
		}
		else
		{
			return 0;
		}
	}

	public static String format(int v)
	{
		return VALUES.nameAt(v);
	}

	private static final StringIndexTable VALUES = new StringIndexTable(1, new String[]{
			"none",
			"linear",
			"sigma",
			"any",
			"linear sigma"});
}
