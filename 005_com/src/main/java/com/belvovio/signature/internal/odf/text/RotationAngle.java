/*
 * Converts rotation angle names, including the numeric strings "30" to "90", to integer codes and
 * back, and parse gives 0 for any name outside the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class RotationAngle
{
	private final static StringIndexTable values = new StringIndexTable(1, new String[]{"any","30","45","60","90","auto"});

	public static int parse(String value)
	{
		return values.containsName(value) ? values.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return values.nameAt(value);
	}
}
