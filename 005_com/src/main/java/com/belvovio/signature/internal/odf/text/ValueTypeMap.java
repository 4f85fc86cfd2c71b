package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * 
 * Maps value type names to indices and back.
 * 
 */
public class ValueTypeMap
{

	/**
	 * Map of value type names.
	 * 
	 */
	private static final StringIndexTable VALUE_TYPE_NAMES = new StringIndexTable(new String[] { 
			// 0
			"auto",

			// 1
			"cust",

			// 2
			"percent",

			// 3
			"pos",

			// 4
			"val" });

	/**
	 * Indices follow the array order, 0 = "auto" to 4 = "val"; reordering changes every index
	 * already handed out.
	 */
	public static int indexOfName(String name)
	{
		return ValueTypeMap.VALUE_TYPE_NAMES.indexOf(name);
	}

	public static String nameOfIndex(int index)
	{
		return ValueTypeMap.VALUE_TYPE_NAMES.nameAt(index);
	}
}
