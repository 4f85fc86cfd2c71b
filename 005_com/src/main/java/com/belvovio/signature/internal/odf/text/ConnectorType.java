/*
 * Converts connector type names to integer codes and back through one shared StringIndexTable, and
 * parse returns 0 for any name not in the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ConnectorType
{
	private final static StringIndexTable values = new StringIndexTable(1, new String[]{"none","straight","elbow","curved"});

	public static int parse(String value)
	{
		return values.containsName(value) ? values.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return values.nameAt(value);
	}
}
