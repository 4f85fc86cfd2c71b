package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Provides properties for the horizontal relative position.
 
*/
public class HorizontalRelative
{
	private static final StringIndexTable VALUES;
        static {
                // Unknown values parse to 0. The list order fixes each parsed number.
                VALUES = new StringIndexTable(1, new String[]{"margin", "page", "text", "char"});
        }

	public static int parse(String value)
	{
		return (VALUES.contains(value)) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
