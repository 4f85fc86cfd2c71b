/*
 * Converts the visibility names visible, hidden and veryHidden to integer codes and back through
 * one static lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Enumeration for the visibility.
 
*/
public class Visibility
{
	private static final StringIndexTable VALUES;
	static
	{
		VALUES = new StringIndexTable(1, new String[] { "visible", "hidden", "veryHidden" });
	}

	public static int parse(String value)
	{
		// Unknown names fall back to 0.
		return (VALUES.contains(value)) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
