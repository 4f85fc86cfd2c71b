/*
 * Maps tick-mark names none, minor and major to byte indices 0 to 2, and back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TickMarkTypeMapper {

	private static final StringIndexTable tickMarkNames = new StringIndexTable(new String[]{"none", "minor", "major"});

	public static byte parse(String name) {
		return (byte) tickMarkNames.indexOf(name);
	}

	public static String toName(byte value) {
		// Masking with 255 reads the byte as unsigned.
		return tickMarkNames.nameAt(value & 255);
	}
}
