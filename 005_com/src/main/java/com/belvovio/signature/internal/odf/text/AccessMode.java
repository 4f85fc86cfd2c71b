/*
 * Maps the names view, edit and backwardCompatible to indices in a shared table and back. parse
 * returns 0 for any name the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AccessMode
{
	public static int parse(String s)
	{
		// containsName is checked first so an unknown name gives 0 instead of going to indexOf.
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
			"view",
			"edit",
			"backwardCompatible"});
}
