/*
 * Converts the four build names in its table to integer indexes and back again.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ParagraphBuildType {
	private static final StringIndexTable VALUES = new StringIndexTable(1,
				new String[]{"allAtOnce", "p", "cust", "whole"});

	/**
	 * Names outside the table fall back to 0.
	 */
	public static int parse(String value) {
	    return VALUES.containsName(value) ? VALUES.indexOf(value) : 0;
	}

	public static String format(int value) {
	    return VALUES.nameAt(value);
	}
}
