/*
 * Maps color type names to indexes in an eleven-entry table and back; for example "clr" maps to 0,
 * "black" to 8 and "hidden" to 10.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ColorTypeMapper
{
	private static final StringIndexTable colorValues = new StringIndexTable(new String[] {
			"clr", "auto", "gray", "ltGray", "invGray", "grayWhite", "blackGray", "blackWhite", "black", "white", "hidden"});
	
	public static byte parseValue(String val)
	{
		// The indexes 0 to 10 all fit in a byte, so the cast leaves every listed name's index
		// unchanged.
		byte stt = (byte) colorValues.indexOf(val);
		return stt;
	}
	
	public static String formatValue(byte valueOf)
	{
		return colorValues.nameAt(valueOf);
	}
}
