/*
 * Holds fixed arrays of font family names for other code in this package to read, each kept in the
 * order written; the arrays are package-private and the class has no methods. Several names recur
 * across arrays, for example "Microsoft Sans Serif" and "Arial Unicode MS", so a name's presence
 * in one group says nothing about its absence from another.
 */
package com.belvovio.signature.internal.c.a.s.i.font;

import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;

public class FontNameLists {
	static final String[] SymbolFonts = new String[] { "Wingdings", "Webdings", "Wingdings 2", "Wingdings 3", "Symbol",
			"Marlett", "MT Extra" };
	static final String[] CjkFonts = new String[] { "MS UI Gothic", "MS Gothic", "SimSun", "MingLiU" };
	static final String[] WesternFonts = new String[] { "Microsoft Sans Serif", "Arial", "Simplified Arabic",
			"Traditional Arabic", "Microsoft Uighur", "Arabic Typesetting", "Urdu Typessetting", "Tahoma", "Aldhabi",
			"Andalus", "Times New Roman" };
	static final String[] ThaiFonts = new String[] { "Microsoft Sans Serif", "Tahoma", "Leelawadee", "Cordia New",
			"Browallia New", "Angsana New", };
	/**
	 * These are the five Java logical font names, which the JDK maps to installed fonts rather
	 * than naming one physical font.
	 */
	static final String[] LogicalFonts = new String[] { "SansSerif", "Serif", "Monospaced", "DialogInput", "Dialog" };
	static final String[] DevanagariFonts = new String[] { "Mangal", "Aparajita", "Nirmala UI", "Utsaah" };
	static final String[] TamilFonts = new String[] { "Latha" };
	static final String[] TeluguFonts = new String[] { "Gautami" };
	static final String[] HimalayaFonts = new String[] { "Microsoft Himalaya" };
	static final String[] MongolianFonts = new String[] { "Mongolian Baiti" };
	static final String[] EthiopicFonts = new String[] { "Nyala" };
	static final String[] SyriacFonts = new String[] { "Estrangelo Edessa" };
	static final String[] AfricanFonts = new String[] { "MV Boli" };
	static final String[] ArmenianFonts = new String[] { "Sylfaen" };
	static final String[] GeorgianFonts = new String[] { "Sylfaen" };
	static final String[] LatinUiFonts = new String[] { "Segoe UI", "Calibri", "Consolas", "Cambria", "Cambria Math" };
	/**
	 * Mixes physical names with the logical names Dialog, Serif, SansSerif and Monospaced.
	 */
	static final String[] WindowsUiFonts = new String[] { "Calibri", "Dialog", "Microsoft Sans Serif", "Cambria Math",
			"Segoe UI Light", "Segoe UI", "Serif", "SansSerif", "Cambria", "Monospaced" };
	static final String[] LaoFonts = new String[] { "DokChampa" };
	static final String[] KhmerFonts = new String[] { "DaunPenh", "MoolBoran", "Khmer UI" };
	static final String[] ChineseFonts = new String[] { "MS UI Gothic", "MS Gothic", "Meiryo UI", "Arial Unicode MS",
			"Microsoft YaHei", "SimHei", "MingLiU" };
	static final String[] ChineseUiFonts = new String[] { "MS UI Gothic", "Meiryo UI", "Arial Unicode MS",
			"Microsoft YaHei", "SimHei" };
	static final String[] YiFonts = new String[] { "Microsoft Yi Baiti" };
	static final String[] CherokeeFonts = new String[] { "Plantagenet Cherokee" };
	static final String[] CanadianFonts = new String[] { "Euphemia" };
	static final String[] KoreanFonts = new String[] { "SansSerif", "Monospaced", "Dialog", "Gulim" };
	static final String[] JapaneseFonts = new String[] { "MS Gothic", "MS UI Gothic", "MS PGothic", "Arial Unicode MS",
			"Times New Roman" };
	static final String[] VedicFonts = new String[] { "Vrinda" };
	static final String[] BengaliFonts = new String[] { "Shruti" };
	static final String[] KannadaFonts = new String[] { "Tunga" };
	static final String[] MalayalamFonts = new String[] { "Kartika" };
	static final String[] OriyaFonts = new String[] { "Kalinga" };
	static final String[] SinhalaFonts = new String[] { "Iskoola Pota" };
	/**
	 * Holds the same four names as KoreanFonts but puts Gulim before Dialog, so a first-match
	 * search over the two arrays can pick different fonts.
	 */
	static final String[] HangulFonts = new String[] { "SansSerif", "Monospaced", "Gulim", "Dialog" };
	/**
	 * The two physical names come first and the trailing four are logical names.
	 */
	static final String[] ChineseExtBFonts = new String[] { "PMingLiU-ExtB", "SimSun-ExtB", "Serif", "SansSerif",
			"DialogInput", "Monospaced" };

	/**
	 * The only array not built from literals: getGenericSansSerif().getName4() is called once,
	 * when this class is initialized, and the resulting name stays fixed after that.
	 */
	static final String[] DefaultFonts = new String[] { FontFamily.getGenericSansSerif().getName4() };
	static final String[] ArialUnicodeFonts = new String[] { "Arial Unicode MS" };
}
