/*
 * Converts the boolean spellings t, true, f and false to integer codes and back through one static
 * lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Provides the property values for the OnOffValue.
 
*/
public class OnOffValue
{
	private static final StringIndexTable VALUES;
        static {
                VALUES = new StringIndexTable(1, new String[]{"t", "true", "f", "false"});
        }

	public static int parse(String value)
	{
		// Each spelling keeps its own code; unknown text maps to 0.
		return (VALUES.contains(value)) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
