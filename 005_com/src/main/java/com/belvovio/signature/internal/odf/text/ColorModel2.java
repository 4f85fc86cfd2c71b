/*
 * Converts the two color model names to byte codes and back through one static lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Color model values.
 
*/
public class ColorModel2
{
	private static final StringIndexTable VALUES;
        static {
                VALUES = new StringIndexTable(new String[]{"rgb", "hsl"});
        }

	public static byte parse(String value)
	{
		// There is no contains check, so an unknown name passes the miss result of indexOf
		// straight through.
		return (byte)VALUES.indexOf(value);
	}

	public static String format(byte value)
	{
		return VALUES.nameAt(value);
	}
}
