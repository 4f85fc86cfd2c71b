package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class WrapMode
{
	private final static StringIndexTable values = new StringIndexTable(1, new String[]{"none","rect","segments","custom"});

	/**
	 * Converts text wrap mode names to integer codes and back through a StringIndexTable, and
	 * parse returns 0 for any name outside the table.
	 */
	public static int parse(String value)
	{
		return values.containsName(value) ? values.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return values.nameAt(value);
	}
}
