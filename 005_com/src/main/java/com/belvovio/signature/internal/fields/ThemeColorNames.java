/*
 * Translates theme color names to slot numbers 0–15 and back. fromName accepts a short and a long
 * alias for several slots and returns 0, the dk1 slot, for anything unlisted. toString yields only
 * the short name and throws outside 0–15, so a round trip normalizes names, for example hyperlink
 * → 10 → hlink.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class ThemeColorNames {
	/**
	 * The case numbers in fromName are positions in this list, so inserting or reordering names
	 * shifts every later case.
	 */
	private static final ElementNameTable knownNames = new ElementNameTable("accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "dk1", "dk2", "folHlink", "followedHyperlink", "hlink", "hyperlink", "lt1", "light1", "lt2", "light2", "tx1", "text1", "text2", "tx2", "bg1", "background1", "bg2", "background2");

	static int fromName(String string) {
		switch (knownNames.indexOf(string)) {
		case 0: // "accent1"
			return 4;
		case 1: // "accent2"
			return 5;
		case 2: // "accent3"
			return 6;
		case 3: // "accent4"
			return 7;
		case 4: // "accent5"
			return 8;
		case 5: // "accent6"
			return 9;
		case 6: // "dk1"
			return 0;
		case 7: // "dk2"
			return 2;
		case 8: // "folHlink"
		case 9: // "followedHyperlink"
			return 11;
		case 10: // "hlink"
		case 11: // "hyperlink"
			return 10;
		case 12: // "lt1"
		case 13: // "light1"
			return 1;
		case 14: // "lt2"
		case 15: // "light2"
			return 3;
		case 16: // "tx1"
		case 17: // "text1"
			return 12;
		case 18: // "text2"
		case 19: // "tx2"
			return 13;
		case 20: // "bg1"
		case 21: // "background1"
			return 14;
		case 22: // "bg2"
		case 23: // "background2"
			return 15;
		// An unmatched name lands here and cannot be told apart from dk1.
		default:
			return 0;
		}
	}

	static String toString(int color) {
		switch (color) {
		case 0:
			return "dk1";
		case 1:
			return "lt1";
		case 2:
			return "dk2";
		case 3:
			return "lt2";
		case 4:
			return "accent1";
		case 5:
			return "accent2";
		case 6:
			return "accent3";
		case 7:
			return "accent4";
		case 8:
			return "accent5";
		case 9:
			return "accent6";
		case 10:
			return "hlink";
		case 11:
			return "folHlink";
		case 12:
			return "tx1";
		case 13:
			return "tx2";
		case 14:
			return "bg1";
		case 15:
			return "bg2";
		default:
			throw new IllegalArgumentException("Parameter name: color");
		}
	}
}
