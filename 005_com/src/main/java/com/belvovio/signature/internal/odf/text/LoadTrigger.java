/*
 * Converts the single load trigger name onLoad to an integer code and back through one static
 * lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Values for the load trigger.
 
*/
public class LoadTrigger
{
	private static final StringIndexTable VALUES;
        static {
                VALUES = new StringIndexTable(1, new String[]{"onLoad"});
        }

	public static int parse(String value)
	{
		// Any other name maps to 0.
		return (VALUES.contains(value)) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
