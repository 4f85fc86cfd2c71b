/*
 * Converts line-join names ("round", "bevel", "miter") to and from byte codes through a
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/// <summary>
/// Line Join
/// </summary>
public class LineJoin
{
	private static StringIndexTable lookup = new StringIndexTable(new String[]{
		"round",
		"bevel",
		"miter"
	});

	public static byte parse(String value)
	{
		// The table index is narrowed to a byte.
		return (byte)lookup.indexOf(value);
	}

	public static String format(byte value)
	{
		return lookup.nameAt(value);
	}
}
