/*
 * Converts chart part names to byte codes and back through one static lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Values for chart parts.
 
*/
public class ChartDataSource
{
	private static final StringIndexTable VALUES;
        static {
                VALUES = new StringIndexTable(new String[]{"gridLegend", "series", "category", "ptInSeries", "ptInCategory", "allPts"});
        }

	public static byte parse(String value)
	{
		// Unlike the tables that check contains first, a miss here returns whatever indexOf gives,
		// cast to byte.
		return (byte)VALUES.indexOf(value);
	}

	public static String format(byte value)
	{
		return VALUES.nameAt(value);
	}
}
