/*
 * Maps the two element kind names to byte codes by their position in one shared table, and maps
 * codes back to names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ElementKindCodes
{
	private static final StringIndexTable codec = new StringIndexTable(new String[]{"pt", "img"});

	////////////////////////////////////////////////
	// Encode & Decode
	////////////////////////////////////////////////

	public static byte toCode(String name)
	{
		// The int index from the table is narrowed to byte; toName looks up the same table.
		return (byte)codec.indexOf(name);
	}
	
	public static String toName(byte code)
	{
		return codec.nameAt(code);
	}
}
