/*
 * Maps the names new and replace to table indices and back. parse returns 0 for a name the table
 * lacks, without calling indexOf.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ReplaceMode
{
	public static int parse(String n)
	{
		if (VALUES.containsName(n))
		{
			return VALUES.indexOf(n);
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
			"new",
			"replace"});
}
