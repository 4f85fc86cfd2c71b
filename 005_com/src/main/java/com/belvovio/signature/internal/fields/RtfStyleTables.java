/*
 * Holds two-way lookup tables between RTF border keywords and integer codes, and between border
 * alignment strings and codes, both filled once in a static initialiser. A switch also maps header
 * and footer types to keywords. Each pair of lookups goes through the same StringIntMap, so an
 * entry added in the initialiser is found both by name and by code.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringIntMap;

final class RtfStyleTables
{
	static
	{
		// Codes are not in keyword order: \brdrhair maps to 5 and \brdrinset to 27, and
		// borderStyleName(27) returns \brdrinset.
		RtfStyleTables.borderStyles = new StringIntMap();

		RtfStyleTables.borderStyles.add("\\brdrs", 1);
		RtfStyleTables.borderStyles.add("\\brdrth", 2);
		RtfStyleTables.borderStyles.add("\\brdrdb", 3);
		RtfStyleTables.borderStyles.add("\\brdrdot", 6);
		RtfStyleTables.borderStyles.add("\\brdrdash", 7);
		RtfStyleTables.borderStyles.add("\\brdrhair", 5);
		RtfStyleTables.borderStyles.add("\\brdrinset", 27);
		RtfStyleTables.borderStyles.add("\\brdrdashsm", 22);
		RtfStyleTables.borderStyles.add("\\brdrdashd", 8);
		RtfStyleTables.borderStyles.add("\\brdrdashdd", 9);
		RtfStyleTables.borderStyles.add("\\brdroutset", 26);
		RtfStyleTables.borderStyles.add("\\brdrtriple", 10);
		RtfStyleTables.borderStyles.add("\\brdrtnthsg", 11);
		RtfStyleTables.borderStyles.add("\\brdrthtnsg", 12);
		RtfStyleTables.borderStyles.add("\\brdrtnthtnsg", 13);
		RtfStyleTables.borderStyles.add("\\brdrtnthmg", 14);
		RtfStyleTables.borderStyles.add("\\brdrthtnmg", 15);
		RtfStyleTables.borderStyles.add("\\brdrtnthtnmg", 16);
		RtfStyleTables.borderStyles.add("\\brdrtnthlg", 17);
		RtfStyleTables.borderStyles.add("\\brdrthtnlg", 18);
		RtfStyleTables.borderStyles.add("\\brdrtnthtnlg", 19);
		RtfStyleTables.borderStyles.add("\\brdrwavy", 20);
		RtfStyleTables.borderStyles.add("\\brdrwavydb", 21);
		RtfStyleTables.borderStyles.add("\\brdrdashdotstr", 23);
		RtfStyleTables.borderStyles.add("\\brdremboss", 24);
		RtfStyleTables.borderStyles.add("\\brdrengrave", 25);


		RtfStyleTables.borderAlignments = new StringIntMap();

		// Keys here are numeric strings, not keywords; "64" maps to 1 and borderAlignName(1)
		// returns "64".
		RtfStyleTables.borderAlignments.add("3", 3);
		RtfStyleTables.borderAlignments.add("5", 2);
		RtfStyleTables.borderAlignments.add("64", 1);
		RtfStyleTables.borderAlignments.add("11", 0);
		RtfStyleTables.borderAlignments.add("30", 4);
		new ElementNameTable("\\header", "\\headerl", "\\footer", "\\footerl", "\\headerr",
				"\\headerf", "\\footerr", "\\footerf");
	}

	static int borderStyleCode(String keyword)
	{
		return RtfStyleTables.borderStyles.getValue(keyword);
	}

	static String borderStyleName(int code)
	{
		return RtfStyleTables.borderStyles.getKey(code);
	}

	static int borderAlignCode(String value)
	{
		return RtfStyleTables.borderAlignments.getValue(value);
	}

	static String borderAlignName(int code)
	{
		return RtfStyleTables.borderAlignments.getKey(code);
	}

	static String headerFooterKeyword(int type, boolean rtf)
	{
		// Types 0, 2, 4 and 5 have fixed keywords, while type 3 and every other value depend on
		// the flag: type 3 gives \footerr when rtf is true and \footer when false, and type 1
		// falls to \headerr or \header.
		switch (type)
		{
			case 0:
				return "\\headerl";
			case 2:
				return "\\footerl";
			case 3:
				return rtf ? "\\footerr" : "\\footer";
			case 4:
				return "\\headerf";
			case 5:
				return "\\footerf";
			default:
				return rtf ? "\\headerr" : "\\header";
		}
	}

	private static StringIntMap borderStyles;
	private static StringIntMap borderAlignments;
}
