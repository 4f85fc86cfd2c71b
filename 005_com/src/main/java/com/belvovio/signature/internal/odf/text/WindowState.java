/*
 * Converts the three window-state names to table indexes and back, with names that are not
 * recognised parsing to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class WindowState {
    private static final StringIndexTable VALUES = new StringIndexTable(1,
				new String[]{"minimized", "restored", "maximized"});

    public static int parse(String value) {
	return VALUES.containsName(value) ? VALUES.indexOf(value) : 0;
    }

    public static String format(int value) {
	return VALUES.nameAt(value);
     }
}
