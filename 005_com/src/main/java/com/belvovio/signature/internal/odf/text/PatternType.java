/*
 * Converts between pattern names and byte codes, where each code is the name's position in a fixed
 * 55-entry table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

/**
 * Maps pattern type names to byte values and back.
 */
public class PatternType
{
	public static byte parse(String stringValue)
	{
		// For example, "pct10" sits at position 2, so parse returns 2. The cast to byte is exact
		// because every position is below 128.
		return (byte)patternLookup.indexOf(stringValue);
	}

	public static String format(byte enumValue)
	{
		return patternLookup.nameAt(enumValue);
	}

	/**
	 * Order defines the codes: inserting or moving an entry shifts every later code.
	 */
	private static final StringIndexTable patternLookup = new StringIndexTable
	(new String[] {
		"unknown",
		"pct5",
		"pct10",
		"pct20",
		"pct25",
		"pct30",
		"pct40",
		"pct50",
		"pct60",
		"pct70",
		"pct75",
		"pct80",
		"pct90",
		"dkHorz",
		"dkVert",
		"dkDnDiag",
		"dkUpDiag",
		"smCheck",
		"trellis",
		"ltHorz",
		"ltVert",
		"ltDnDiag",
		"ltUpDiag",
		"smGrid",
		"dotDmnd",
		"wdDnDiag",
		"wdUpDiag",
		"dashUpDiag",
		"dashDnDiag",
		"narVert",
		"narHorz",
		"dashVert",
		"dashHorz",
		"lgConfetti",
		"lgGrid",
		"horzBrick",
		"lgCheck",
		"smConfetti",
		"zigZag",
		"solidDmnd",
		"diagBrick",
		"openDmnd",
		"plaid",
		"sphere",
		"weave",
		"dotGrid",
		"divot",
		"shingle",
		"wave",
		"horz",
		"vert",
		"cross",
		"dnDiag",
		"upDiag",
		"diagCross"
	});
}
