/*
 * Maps blend mode names to integer codes and back through one shared static table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BlendModeMap {
	private static final StringIndexTable BLEND_MODE_MAP = new StringIndexTable(1,
			new String[] { "replace", "modulate", "blend" });

	public static int parse(String s) {
		// A name missing from the table parses to 0 rather than reaching indexOf.
		return BLEND_MODE_MAP.containsName(s) ? BLEND_MODE_MAP.indexOf(s) : 0;
	}

	public static String format(int value) {
		return BLEND_MODE_MAP.nameAt(value);
	}
}
