/*
 * Converts between a layout value's name and its int code through one shared table holding "area"
 * and "w". formatValue is the reverse lookup of parseValue over that same table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LayoutValueMap
{

	private static final StringIndexTable valueTable = new StringIndexTable(new String[]{
			"area", "w"});

	public static int parseValue(String value)
	{
		return valueTable.indexOf(value);
	}

	public static String formatValue(int value)
	{
		return valueTable.nameAt(value);
	}
}
