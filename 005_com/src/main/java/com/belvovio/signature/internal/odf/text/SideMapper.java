/*
 * Maps the one-letter side names "b", "l", "r" and "t" to the indexes 0 to 3 and back through a
 * fixed table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SideMapper
{
	private static final StringIndexTable sideValues = new StringIndexTable(new String[] {"b", "l", "r", "t"});
	
	public static int parseValue(String val)
	{
		int stt = sideValues.indexOf(val);
		return stt;
	}
	
	public static String formatValue(int side)
	{
		return sideValues.nameAt(side);
	}
}
