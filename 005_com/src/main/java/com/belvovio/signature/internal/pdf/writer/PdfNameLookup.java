/*
 * Maps small integer codes to PDF name tokens for page boxes, page modes, page layouts and form
 * field types. Four static tables are filled once when the class loads and are read-only
 * afterwards through the four lookup methods. Each init method builds a local table and copies its
 * entries into the matching static table. Every lookup returns null for a code that is not in its
 * table, for example boxName(5) or fieldTypeName(-1).
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.common.DictionaryUtils;

public class PdfNameLookup
{
	/**
	 * These field initializers come before the static block in the source, so the tables exist by
	 * the time the init methods copy into them.
	 */
	private static Dictionary2<Integer, String> boxNames = new Dictionary2();
	private static Dictionary2<Integer, String> pageModeNames = new Dictionary2();
	private static Dictionary2<Integer, String> layoutNames = new Dictionary2();
	private static Dictionary2<Integer, String> fieldTypeNames = new Dictionary2();

	/**
	 * Looks the code up directly, e.g. boxName(3) gives "/TrimBox" and boxName(4) gives "/ArtBox".
	 */
	public static String boxName(int box)
	{
		return DictionaryUtils.getValueOrNull(boxNames, box);
	}

	public static String pageModeName(int pageMode)
	{
		return DictionaryUtils.getValueOrNull(pageModeNames, pageMode);
	}

	public static String layoutName(int layout)
	{
		// Codes 0 to 5 are defined, e.g. layoutName(0) gives "/SinglePage".
		return DictionaryUtils.getValueOrNull(layoutNames, layout);
	}

	public static String fieldTypeName(int type)
	{
		// Codes 0 to 3 are defined, e.g. fieldTypeName(1) gives "/Tx".
		return DictionaryUtils.getValueOrNull(fieldTypeNames, type);
	}

	static
	{
		initBoxNames();
		initPageModeNames();
		initLayoutNames();
		initFieldTypeNames();
	}

	private static void initBoxNames()
	{
		// The order of addItem calls does not matter, because lookups go by key; only the
		// key-to-name pairs count.
		Dictionary2<Integer, String> names = new Dictionary2();
		names.addItem(0, "/MediaBox");
		names.addItem(1, "/CropBox");
		names.addItem(2, "/BleedBox");
		names.addItem(4, "/ArtBox");
		names.addItem(3, "/TrimBox");

		DictionaryUtils.copyEntries(names, boxNames, null);
	}

	private static void initPageModeNames()
	{
		Dictionary2<Integer, String> names = new Dictionary2();
		names.addItem(3, "/FullScreen");
		names.addItem(0, "/UseNone");
		names.addItem(4, "/UseOC");
		names.addItem(1, "/UseOutlines");
		names.addItem(2, "/UseThumbs");

		DictionaryUtils.copyEntries(names, pageModeNames, null);
	}

	private static void initLayoutNames()
	{
		Dictionary2<Integer, String> names = new Dictionary2();
		names.addItem(1, "/OneColumn");
		names.addItem(0, "/SinglePage");
		names.addItem(2, "/TwoColumnLeft");
		names.addItem(3, "/TwoColumnRight");
		names.addItem(4, "/TwoPageLeft");
		names.addItem(5, "/TwoPageRight");

		DictionaryUtils.copyEntries(names, layoutNames, null);
	}

	private static void initFieldTypeNames()
	{
		Dictionary2<Integer, String> names = new Dictionary2();
		names.addItem(0, "/Btn");
		names.addItem(2, "/Ch");
		names.addItem(3, "/Sig");
		names.addItem(1, "/Tx");

		DictionaryUtils.copyEntries(names, fieldTypeNames, null);
	}
}
