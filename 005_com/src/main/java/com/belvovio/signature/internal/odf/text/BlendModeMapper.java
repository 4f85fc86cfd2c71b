/*
 * Converts between blend mode names and their positions in a fixed five-name table, so "darken"
 * maps to 0 and "screen" maps to 4.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BlendModeMapper
{
	private static final StringIndexTable blendValues = new StringIndexTable(new String[] {"darken", "lighten", "mult", "over",
			"screen"});
	
	public static int parseValue(String val)
	{
		int stt = blendValues.indexOf(val);
		return stt;
	}
	
	public static String formatValue(int bm)
	{
		return blendValues.nameAt(bm);
	}
}
