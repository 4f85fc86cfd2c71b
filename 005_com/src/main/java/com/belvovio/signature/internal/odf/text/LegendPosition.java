/*
 * Maps legend position names to integer indexes and back through one StringIndexTable of five
 * short names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 Legend position 
*/
public class LegendPosition
{
	private static final StringIndexTable positions = new  StringIndexTable( new String[] {"b", "l", "r", "t", "tr"});

	public static int parse(String name) {
		// There is no fallback: an unknown name yields whatever indexOf returns for it.
		int index = positions.indexOf(name);
		return index;
	}

	public static String format(int value) {
		return positions.nameAt(value);
	}
}
