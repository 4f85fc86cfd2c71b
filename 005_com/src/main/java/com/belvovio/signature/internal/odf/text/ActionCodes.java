/*
 * Converts between the action names "evt", "call" and "verb" and byte codes: parseAction narrows
 * the shared table's index for a name to a byte, and formatAction looks a code back up in the same
 * table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ActionCodes
{
	private static final StringIndexTable actionNameTable = new StringIndexTable(
			new String[] { "evt", "call", "verb" });

	public static byte parseAction(String action) {
		return (byte) actionNameTable.indexOf(action);
	}

	public static String formatAction(byte actionCode) {
		return actionNameTable.nameAt(actionCode);
	}
}
