/*
 * Maps text direction names such as horz, vert270 and eaVert to a byte index and back; VALUES is
 * package-visible.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextVerticalType
{
	public static byte parse(String s)
	{
		// The int returned by indexOf is narrowed to byte, keeping its low eight bits.
		return (byte) VALUES.indexOf(s);
	}

	public static String format(byte v)
	{
		return VALUES.nameAt(v);
	}

	static final StringIndexTable VALUES = new StringIndexTable(new String[]{
			"horz",
			"vert",
			"vert270",
			"wordArtVert",
			"eaVert",
			"mongolianVert",
			"wordArtVertRtl"});
}
