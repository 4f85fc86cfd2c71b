/*
 * Converts cw and ccw to a table index narrowed to a byte, and a byte back to its name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PropertyWriter
{
	public static byte parse(String s)
	{
		// The int index is cast to byte, which keeps only its low eight bits.
		return (byte) VALUES.indexOf(s);
	}

	public static String format(byte v)
	{
		return VALUES.nameAt(v);
	}

	private static final StringIndexTable VALUES = new StringIndexTable(new String[]{
			"cw",
			"ccw"});
}
