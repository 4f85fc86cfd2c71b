/*
 * Converts tick mark names to integer keys and back through a StringIndexTable of four names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/** 
 TickMark 
*/
public class TickMark
{
	private static final StringIndexTable tickMarks = new  StringIndexTable(1,  new String[] {"in", "out", "cross", "none"});

	public static int parse(String name) {
		// Names not in the table map to 0 instead of a table index.
		int key = (tickMarks.containsName(name)) ? tickMarks.indexOf(name) : 0;
		return key;
	}

	public static String format(int key) {
		String name = tickMarks.nameAt(key);
		return name;
	}
}
