/*
 * Maps twelve theme color slot names, dk1 through folHlink, to a byte index and back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ThemeColorScheme
{
	public static byte parse(String s)
	{
		return (byte) VALUES.indexOf(s);
	}

	public static String format(byte v)
	{
		// Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes index 255
		// instead of -1.
		return VALUES.nameAt(0xFF & v);
	}

	private static final StringIndexTable VALUES = new StringIndexTable(new String[]{
			"dk1",
			"lt1",
			"dk2",
			"lt2",
			"accent1",
			"accent2",
			"accent3",
			"accent4",
			"accent5",
			"accent6",
			"hlink",
			"folHlink"});
}
