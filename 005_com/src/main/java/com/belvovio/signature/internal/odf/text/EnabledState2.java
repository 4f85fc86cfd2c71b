/*
 * Maps the two state keywords "enabled" and "disabled" to integer codes and back through one
 * shared lookup table; parse returns 0 for any unknown name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EnabledState2 {
	private static final StringIndexTable enabledNames = new StringIndexTable(1, new String[]{"enabled", "disabled"});

	public static int parse(String name) {
		return enabledNames.containsName(name) ? enabledNames.indexOf(name) : 0;
	}

	public static String format(int value) {
		return enabledNames.nameAt(value);
	}
}
