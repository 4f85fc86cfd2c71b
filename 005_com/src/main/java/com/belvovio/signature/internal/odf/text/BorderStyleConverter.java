/*
 * Converts a border style name to its position in a fixed five-name table, and a position back to
 * its name; parseBorderStyle narrows the index it finds to a byte.
 */
package com.belvovio.signature.internal.odf.text;

public class BorderStyleConverter
{
	private static com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable styleNames = new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(0, true, new String[] { "single", "thinthin", "thinthick", "thickthin", "thickbetweenthin" });
	
	public static byte parseBorderStyle(String name) {
		return (byte)styleNames.indexOf(name);
	}
	
	public static String formatBorderStyle(byte value) {
		return styleNames.nameAt(value);
	}
}
