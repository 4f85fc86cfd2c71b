/*
 * Converts shape display mode names to integer codes and back through a shared StringIndexTable,
 * and parse maps any name the table lacks to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShapeDisplayMode
{
	private final static StringIndexTable values = new StringIndexTable(1, new String[]{"solid","wireFrame","boundingCube"});

	public static int parse(String value)
	{
		return values.containsName(value) ? values.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return values.nameAt(value);
	}
}
