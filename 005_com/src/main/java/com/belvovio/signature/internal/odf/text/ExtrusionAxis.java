/*
 * Converts extrusion axis names such as "XY" to integer codes and back through a StringIndexTable,
 * with parse falling back to 0 for unknown names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ExtrusionAxis
{
	private final static StringIndexTable values = new StringIndexTable(1, new String[]{"XY","ZX","YZ"});

	public static int parse(String value)
	{
		return values.containsName(value) ? values.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return values.nameAt(value);
	}
}
