/*
 * Maps line border style names to integer codes and back through one static lookup table, for the
 * type attribute of LineStyle.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Provides the property values for the LineStyle.
 
*/
public class BorderStyle3
{
	private static final StringIndexTable VALUES;
        static {
                VALUES = new StringIndexTable(1, new String[]{"none", "single", "thick", "double", "hairline", "dot", "dash", "dotDash", "dashDotDot", "triple", "thinThickSmall", "thickThinSmall", "thickBetweenThinSmall", "thinThick", "thickThin", "thickBetweenThin", "thinThickLarge", "thickThinLarge", "thickBetweenThinLarge", "wave", "doubleWave", "dashedSmall", "dashDotStroked", "threeDEmboss", "threeDEngrave", "HTMLOutset", "HTMLInset"});
        }

	public static int parse(String value)
	{
		// A name that is not in the table yields 0, which LineStyle treats as unset and does not
		// write back out.
		return (VALUES.contains(value)) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
