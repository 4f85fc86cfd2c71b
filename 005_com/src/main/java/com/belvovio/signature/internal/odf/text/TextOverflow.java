/*
 * Converts overflow, ellipsis and clip to a table index stored as a byte, and a byte back to its
 * name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextOverflow
{
	public static byte parse(String name)
	{
		// The cast keeps only the low eight bits of the int index.
		return (byte) VALUES.indexOf(name);
	}

	public static String format(byte v)
	{
		return VALUES.nameAt(v);
	}

	private static final StringIndexTable VALUES = new StringIndexTable(new String[]{
			"overflow",
			"ellipsis",
			"clip"});
}
