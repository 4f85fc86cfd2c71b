/*
 * Converts value-type names to integers through a StringIndexTable and back. parse gives 0 for any
 * name not in the table, and callers treat 0 as unset.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ValueTypeMapper {
	private static final StringIndexTable VALUES;

	public static int parse(String name) {
		return VALUES.containsName(name) ? VALUES.getValue(name) : 0;
	}

	public static String format(int value) {
		return VALUES.getName(value);
	}

	static {
		VALUES = new StringIndexTable(1, new String[]{"float", "date", "time", "boolean", "string"});
	}
}
