/*
 * Converts color mode names to integer codes and back using a single static lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ColorModeMap {
	private static final StringIndexTable COLOR_MODE_MAP = new StringIndexTable(1,
			new String[] { "luminance", "intensity", "color" });

	public static int parse(String s) {
		// Any string not in the table yields 0 instead of an indexOf result.
		return COLOR_MODE_MAP.containsName(s) ? COLOR_MODE_MAP.indexOf(s) : 0;
	}

	public static String format(int value) {
		return COLOR_MODE_MAP.nameAt(value);
	}
}
