/*
 * Converts show-action keywords such as "next-page" or "sound" to integer codes and back through
 * one static lookup table; parse returns 0 for any name the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShowAction {
	private static final StringIndexTable showActionNames = new StringIndexTable(1, new String[]{
			"none", "previous-page", "next-page", "first-page", "last-page", "hide", "stop", "execute", "show",
			"verb", "fade-out", "sound"});

	public static int parse(String name) {
		return showActionNames.containsName(name) ? showActionNames.indexOf(name) : 0;
	}

	public static String format(int value) {
		return showActionNames.nameAt(value);
	}
}
