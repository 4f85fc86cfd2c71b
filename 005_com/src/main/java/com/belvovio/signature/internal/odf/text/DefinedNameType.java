/*
 * Converts defined name type strings to integer codes and back through one static lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Defined name type values.
 
*/
public class DefinedNameType
{
	private static final StringIndexTable VALUES;
	static
	{
		VALUES = new StringIndexTable(1, new String[] { "sheet", "printArea", "autoFilter", "range", "chart", "pivotTable", "query", "label" });
	}

	public static int parse(String value)
	{
		// Any name not in the table maps to 0 rather than to a table index.
		return (VALUES.contains(value)) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
