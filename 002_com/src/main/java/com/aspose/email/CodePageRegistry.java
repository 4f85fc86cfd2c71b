/*
 * Builds one shared lookup table that links cultures, by LCID and by name, to code page
 * descriptors and to fallback entries, and ranks code pages for a chosen entry. buildTable runs
 * once when the class is initialized and fills the four dictionaries of a CodePageTable in a fixed
 * series of passes. Its sources are the cultures InvariantCulture reports, the encodings
 * EncodingHelper reports and five built-in arrays of small Struct records. Later passes read links
 * that earlier passes set, so the passes cannot be reordered freely. buildCodePageOrder then ranks
 * code pages for the default entry, and IntegerKeyComparer hashes the integer dictionary keys.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.EncodingInfo;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringComparers;
import com.aspose.email.internal.d.EqualityComparerBase;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * All members are static, and the only state shared across calls is the defaultTable and comparer
 * fields; everything else lives in the CodePageTable that buildTable returns.
 */
class CodePageRegistry
{

	/**
	 * Built once during class initialization with a null defaultKey, so the default entry comes
	 * from the invariant culture, the default culture or LCID 1033 and is never chosen by name
	 * here. The field is package-visible and not final, so other code in the package can read or
	 * replace the table.
	 */
	static CodePageTable defaultTable = buildTable(null);
	/**
	 * Equality and hashing for the Integer-keyed dictionaries of each CodePageTable; it hashes a
	 * key to its own int value.
	 */
	private static final IntegerKeyComparer comparer = new IntegerKeyComparer();

	/**
	 * Linear membership test used by buildCodePageOrder to keep each code page at most once in the
	 * order being built.
	 */
	private static boolean containsCodePage(int codePage, int[] codePages,
			int length)
	{

		// Only the first length slots are scanned, so the zero-filled unused tail of the order
		// array never counts as a match. With length 0 the loop does not run and the result is
		// false.
		for (int i = 0; i < length; ++i)
			if (codePages[i] == codePage)
				return true;
		return false;
	}

	/**
	 * Splits every ranking stage of buildCodePageOrder into a single-byte phase, which runs first,
	 * and a double-byte phase, which runs only after all single-byte pages are placed.
	 */
	private static boolean isDoubleByteCodePage(int codePage)
	{

		// Exactly nine values are treated as double byte; any other value, including 0 and
		// negative numbers, falls through to false.
		switch (codePage)
		{
			case 932:
			case 936:
			case 949:
			case 950:
			case 50220:
			case 50225:
			case 51932:
			case 51949:
			case 52936:
				return true;
		}

		return false;
	}

	/**
	 * Decides whether candidate may sit in the ranking stage that favours pages related to target,
	 * which buildCodePageOrder always takes from the entry's encoding info.
	 */
	private static boolean isCompatibleCodePage(int candidate, int target)
	{
		// Identity always matches, so the target itself is accepted even though no case below
		// lists it.
		if (target == candidate)
			return true;

		// The relation is one-way: (28592, 1250) is true because target 1250 lists 28592, while
		// (1250, 28592) is false because 28592 has no case. A target without a case here, such as
		// 950 or 874, accepts only itself.
		switch (target)
		{
			case 1250:
				return candidate == 28592;
			case 1251:
				return candidate == 28595
						|| candidate == 20866
						|| candidate == 21866;
			case 1252:
				return candidate == 28591
						|| candidate == 28605;
			case 1253:
				return candidate == 28597;
			case 1254:
				return candidate == 28599;
			case 1255:
				return candidate == 38598;
			case 1256:
				return candidate == 28596;
			case 1257:
				return candidate == 28594;
			case 932:
				return candidate == 50220 || candidate == 51932;
			case 949:
				return candidate == 50225 || candidate == 51949;
			case 936:
				return candidate == 52936;
		}

		return false;
	}

	/**
	 * Returns a ranked array of code pages for one fallback entry, drawn from codePages, or from
	 * the built-in CodePageConstants list when codePages is null. The ranking is 20127 first, then
	 * the entry's own single-byte pages, then single-byte pages compatible with the entry's
	 * encoding, then the remaining single-byte pages. After those come the entry's double-byte
	 * pages, then compatible double-byte pages, and finally whatever is left. No value appears
	 * twice. The entry's primary, secondary and encoding infos must be non-null.
	 */
	static int[] buildCodePageOrder(CodePageFallback info, int[] codePages)
	{
		// Sized to the built-in list; slots past count stay 0 and remain in the returned array, so
		// a caller sees a zero-padded tail whenever fewer distinct pages are placed than the list
		// holds.
		int[] resolvedOrder = new int[CodePageConstants.codePages.length];
		// count is the next free slot. Each containsCodePage call passes count so that only filled
		// slots take part in the duplicate test.
		int count = 0;

		// us-ascii always comes first
		resolvedOrder[count++] = 20127;
		// Stage two: the entry's primary, secondary and encoding pages go in next, in that order,
		// but only when their info reports isUnicode and the page is single byte. Double-byte ones
		// wait for the later stage, and a page equal to one already placed is skipped.
		if (info.getPrimaryInfo().isUnicode()
				&& !isDoubleByteCodePage(info.getPrimaryInfo().getCodePage())
				&& !containsCodePage(info.getPrimaryInfo().getCodePage(),
						resolvedOrder, count))
			resolvedOrder[count++] = info.getPrimaryInfo().getCodePage();
		if (info.getSecondaryInfo().isUnicode()
				&& !isDoubleByteCodePage(info.getSecondaryInfo().getCodePage())
				&& !containsCodePage(info.getSecondaryInfo().getCodePage(),
						resolvedOrder, count))
			resolvedOrder[count++] = info.getSecondaryInfo().getCodePage();
		// For example, if the primary, secondary and encoding infos all carry 1251, only the
		// primary check adds it; the other two find it already present.
		if (info.getEncodingInfo().isUnicode()
				&& !isDoubleByteCodePage(info.getEncodingInfo().getCodePage())
				&& !containsCodePage(info.getEncodingInfo().getCodePage(),
						resolvedOrder, count))
		{
			resolvedOrder[count++] = info.getEncodingInfo().getCodePage();
		}
		// Stage three: single-byte pages from the source list that isCompatibleCodePage accepts
		// against the entry's encoding page, kept in source order.
		if (codePages != null)
		{

			for (int i = 0; i < codePages.length; ++i)
				if (!isDoubleByteCodePage(codePages[i])
						&& !containsCodePage(codePages[i], resolvedOrder, count)
						&& isCompatibleCodePage(codePages[i],
								info.getEncodingInfo().getCodePage()))
					resolvedOrder[count++] = codePages[i];
		} else
		{

			// Values in CodePageConstants are masked to their low 16 bits before use, so a stored
			// 66788 (65536 + 1252) is handled as 1252. Every later stage applies the same mask.
			for (int i = 0; i < CodePageConstants.codePages.length; ++i)
				if (!isDoubleByteCodePage(
						CodePageConstants.codePages[i].codePage & 65535)
						&& !containsCodePage(
								CodePageConstants.codePages[i].codePage
										& 65535,
								resolvedOrder, count)
						&& isCompatibleCodePage(
								CodePageConstants.codePages[i].codePage
										& 65535,
								info.getEncodingInfo().getCodePage()))
					resolvedOrder[count++] = CodePageConstants.codePages[i].codePage
							& 65535;
		}
		// Stage four: every remaining single-byte page of the source list, compatible or not, so
		// all single-byte pages precede any double-byte page not tied to the entry.
		if (codePages != null)
		{

			for (int i = 0; i < codePages.length; ++i)
				if (!isDoubleByteCodePage(codePages[i]) && !containsCodePage(
						codePages[i], resolvedOrder, count))
					resolvedOrder[count++] = codePages[i];
		} else
		{

			for (int i = 0; i < CodePageConstants.codePages.length; ++i)
				if (!isDoubleByteCodePage(
						CodePageConstants.codePages[i].codePage & 65535)
						&& !containsCodePage(
								CodePageConstants.codePages[i].codePage
										& 65535,
								resolvedOrder, count))
					resolvedOrder[count++] = CodePageConstants.codePages[i].codePage
							& 65535;
		}
		// Stage five repeats stage two for double-byte pages: the entry's own primary, secondary
		// and encoding pages, each only if its info reports isUnicode.
		if (info.getPrimaryInfo().isUnicode()
				&& isDoubleByteCodePage(info.getPrimaryInfo().getCodePage())
				&& !containsCodePage(info.getPrimaryInfo().getCodePage(),
						resolvedOrder, count))
			resolvedOrder[count++] = info.getPrimaryInfo().getCodePage();
		if (info.getSecondaryInfo().isUnicode()
				&& isDoubleByteCodePage(info.getSecondaryInfo().getCodePage())
				&& !containsCodePage(info.getSecondaryInfo().getCodePage(),
						resolvedOrder, count))
			resolvedOrder[count++] = info.getSecondaryInfo().getCodePage();
		if (info.getEncodingInfo().isUnicode()
				&& isDoubleByteCodePage(info.getEncodingInfo().getCodePage())
				&& !containsCodePage(info.getEncodingInfo().getCodePage(),
						resolvedOrder, count))
			resolvedOrder[count++] = info.getEncodingInfo().getCodePage();
		// Stage six: double-byte pages from the source list that are compatible with the entry's
		// encoding page.
		if (codePages != null)
		{

			for (int i = 0; i < codePages.length; ++i)
				if (isDoubleByteCodePage(codePages[i])
						&& !containsCodePage(codePages[i], resolvedOrder, count)
						&& isCompatibleCodePage(codePages[i],
								info.getEncodingInfo().getCodePage()))
					resolvedOrder[count++] = codePages[i];
		} else
		{

			// With the built-in list and an encoding page of 932, this stage picks up 50220 and
			// 51932 if the list contains them, because isCompatibleCodePage accepts both for
			// target 932.
			for (int i = 0; i < CodePageConstants.codePages.length; ++i)
				if (isDoubleByteCodePage(CodePageConstants.codePages[i].codePage
						& 65535)
						&& !containsCodePage(
								CodePageConstants.codePages[i].codePage
										& 65535,
								resolvedOrder, count)
						&& isCompatibleCodePage(
								CodePageConstants.codePages[i].codePage
										& 65535,
								info.getEncodingInfo().getCodePage()))
					resolvedOrder[count++] = CodePageConstants.codePages[i].codePage
							& 65535;
		}
		// Stage seven has no byte-width or compatibility filter and appends everything not yet
		// placed, so every distinct value of the source list ends up in the result.
		if (codePages != null)
		{

			for (int i = 0; i < codePages.length; ++i)
				if (!containsCodePage(codePages[i], resolvedOrder, count))
					resolvedOrder[count++] = codePages[i];
		} else
		{

			for (int i = 0; i < CodePageConstants.codePages.length; ++i)
				if (!containsCodePage(
						CodePageConstants.codePages[i].codePage & 65535,
						resolvedOrder, count))
					resolvedOrder[count++] = CodePageConstants.codePages[i].codePage
							& 65535;
		}
		// With the built-in list the freshly built array is always returned, zero tail included.
		if (codePages == null)
			return resolvedOrder;

		// When a caller passed codePages, its array is handed back unchanged if the ranking kept
		// its order. Example: with codePages {20127, 1251, 20866} and an entry whose three infos
		// are 1251 and report isUnicode, stages one to three yield 20127, 1251, 20866. The loop
		// finds no difference, and the method returns codePages itself.
		for (int i = 0; i < codePages.length; ++i)
		{
			// The comparison reads resolvedOrder at the indexes of codePages, which relies on
			// resolvedOrder being at least as long as codePages.
			if (resolvedOrder[i] != codePages[i])
				return resolvedOrder;
		}

		// The returned reference is the caller's own array, not a copy.
		return codePages;
	}

	/**
	 * Builds a complete CodePageTable. The passes are: cultures and fixed culture records create
	 * fallback entries; parent links are set; encodings create CodePageInfo objects; cpData joins
	 * infos to entries; aliases and overrides adjust the name maps and links; and gaps in
	 * encoding, primary and secondary links are filled. The result then gets a default entry and a
	 * code page order. A non-null defaultKey selects the default entry by name instead.
	 */
	private static CodePageTable buildTable(String defaultKey)
	{
		// Working variables reused by every pass. Their value from one iteration or pass seeds the
		// one-element arrays used as out parameters in the next lookup.
		CodePageFallback fallback = null;
		CodePageInfo info = null;

		// Rows of id, name, codePage, alias, macCodePage, fallbackCodePage and description. id
		// keys a CodePageInfo; codePage 0 marks a row served by a detached entry, and any other
		// codePage names the entry by LCID, or else by alias. macCodePage and fallbackCodePage
		// select that entry's primary and secondary infos. Every id here later counts as a valid
		// target in the culture and encoding fill-in passes.
		CodePageRecord[] cpData = {
				new CodePageRecord(1200, TextDecoder.decode(new byte[] {}), 0, null, 65001, 65001,
						TextDecoder.decode(new byte[] {})),
				new CodePageRecord(1250, TextDecoder.decode(new byte[] {}), 0, null, 28592, 1250,
						TextDecoder.decode(new byte[] {})),
				new CodePageRecord(1251, TextDecoder.decode(new byte[] {}), 0, null, 20866, 1251,
						TextDecoder.decode(new byte[] {})),
				new CodePageRecord(1252, TextDecoder.decode(new byte[] {}), 0, null, 28591, 1252,
						TextDecoder.decode(new byte[] {})),
				new CodePageRecord(1253, TextDecoder.decode(new byte[] {}), 8, "", 28597, 1253, null),
				new CodePageRecord(1254, TextDecoder.decode(new byte[] {}), 0, null, 28599, 1254,
						TextDecoder.decode(new byte[] {})),
				new CodePageRecord(1255, TextDecoder.decode(new byte[] {}), 13, "", 1255, 1255, null),
				new CodePageRecord(1256, TextDecoder.decode(new byte[] {}), 0, null, 1256, 1256,
						TextDecoder.decode(new byte[] {})),
				new CodePageRecord(1257, TextDecoder.decode(new byte[] {}), 0, null, 1257, 1257,
						TextDecoder.decode(new byte[] {})),
				new CodePageRecord(1258, TextDecoder.decode(new byte[] {}), 42, "", 1258, 1258, null),
				new CodePageRecord(874, TextDecoder.decode(new byte[] {}), 30, "", 874, 874, null),
				new CodePageRecord(932, TextDecoder.decode(new byte[] {}), 17, "", 50220, 932, null),
				new CodePageRecord(936, TextDecoder.decode(new byte[] {}), 4,
						TextDecoder.decode(new byte[] {}), 936, 936, null),
				new CodePageRecord(949, TextDecoder.decode(new byte[] {}), 18, "", 949, 949, null),
				new CodePageRecord(950, TextDecoder.decode(new byte[] {}), 31748,
						TextDecoder.decode(new byte[] {}), 950, 950, null) };
		// Pairs of code page and entry name; the last pass before the default is chosen points
		// each code page's info at the named entry when both exist.
		CodePageName[] legacyMappings = {
				new CodePageName(37, ""), new CodePageName(437, ""), new CodePageName(860, ""), new CodePageName(861, ""),
				new CodePageName(863, TextDecoder.decode(new byte[] {})), new CodePageName(1141, ""), new CodePageName(1144, ""),
				new CodePageName(1145, ""), new CodePageName(1146, TextDecoder.decode(new byte[] {})), new CodePageName(1147, ""),
				new CodePageName(1149, ""), new CodePageName(10010, ""), new CodePageName(10017, ""), new CodePageName(10079, ""),
				new CodePageName(10082, ""), new CodePageName(20106, ""), new CodePageName(20107, ""), new CodePageName(20108, ""),
				new CodePageName(20127, ""), new CodePageName(20273, ""), new CodePageName(20280, ""), new CodePageName(20284, ""),
				new CodePageName(20285, TextDecoder.decode(new byte[] {})), new CodePageName(20297, ""), new CodePageName(20866, ""),
				new CodePageName(20871, ""), new CodePageName(20880, ""), new CodePageName(21866, ""),
				new CodePageName(57003, TextDecoder.decode(new byte[] {})), new CodePageName(57004, ""), new CodePageName(57005, ""),
				new CodePageName(57008, ""), new CodePageName(57009, TextDecoder.decode(new byte[] {})), new CodePageName(57010, ""),
				new CodePageName(57011, "") };
		// Per-name overrides of an entry's primary and secondary infos, applied after the cpData
		// links so they take precedence over them. For example, the entry named kk gets 1251 as
		// both primary and secondary when 1251 has an info.
		CultureCharsetOverride[] cpFallbackMappings = {
				new CultureCharsetOverride("", 28605, 28605), new CultureCharsetOverride("", 28603, 28603),
				new CultureCharsetOverride("", 28603, 28603), new CultureCharsetOverride("", 21866, 1251),
				new CultureCharsetOverride(TextDecoder.decode(new byte[] {}), 1251, 1251),
				new CultureCharsetOverride("", 1251, 1251), new CultureCharsetOverride("", 1251, 1251),
				new CultureCharsetOverride("", 1251, 1251), new CultureCharsetOverride("", 1251, 1251),
				new CultureCharsetOverride(TextDecoder.decode(new byte[] {}), 1251, 1251),
				new CultureCharsetOverride(TextDecoder.decode(new byte[] {}), 1251, 1251),
				new CultureCharsetOverride("", 1251, 1251), new CultureCharsetOverride("kk", 1251, 1251),
				new CultureCharsetOverride("tt", 1251, 1251),
				new CultureCharsetOverride(TextDecoder.decode(new byte[] {}), 1251, 1251),
				new CultureCharsetOverride("", 65001, 65001) };
		// Name-to-code-page aliases for the name-keyed info map. A name not yet registered is
		// added; a name already registered to a different code page is moved to the page listed
		// here. When one name occurs several times, the last row whose page has an info decides
		// the final mapping.
		CharsetAlias[] charsetAliases = {
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50949), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50221),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50222), new CharsetAlias(TextDecoder.decode(new byte[] {}), 437),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28596), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 708), new CharsetAlias(TextDecoder.decode(new byte[] {}), 950),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 950), new CharsetAlias(TextDecoder.decode(new byte[] {}), 858),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20924), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1140),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1141), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1142),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1143), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1144),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1145), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1146),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1147), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1148),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1149), new CharsetAlias(TextDecoder.decode(new byte[] {}), 936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 950), new CharsetAlias(TextDecoder.decode(new byte[] {}), 936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 858), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20924),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1140), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1141),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1142), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1143),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1144), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1145),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1146), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1147),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1148), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1149),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 37), new CharsetAlias(TextDecoder.decode(new byte[] {}), 21025),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1026), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1256),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20273), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20278),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20280), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20284),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20285), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20290),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20297), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20420), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20423),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20424), new CharsetAlias(TextDecoder.decode(new byte[] {}), 437),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 500), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50227),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50229), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 850), new CharsetAlias(TextDecoder.decode(new byte[] {}), 852),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 855), new CharsetAlias(TextDecoder.decode(new byte[] {}), 857),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 858), new CharsetAlias(TextDecoder.decode(new byte[] {}), 860),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 861), new CharsetAlias(TextDecoder.decode(new byte[] {}), 862),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 863), new CharsetAlias(TextDecoder.decode(new byte[] {}), 864),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 865), new CharsetAlias(TextDecoder.decode(new byte[] {}), 866),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 869), new CharsetAlias(TextDecoder.decode(new byte[] {}), 870),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20871), new CharsetAlias(TextDecoder.decode(new byte[] {}), 875),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20880), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20905),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50930), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50933),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50935), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50937),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50939), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 950), new CharsetAlias(TextDecoder.decode(new byte[] {}), 51949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 51932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 37),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1026), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20273),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20277), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20278),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20280), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20284),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20285), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20290),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20297), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20420),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20423), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20424),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 500), new CharsetAlias(TextDecoder.decode(new byte[] {}), 870),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20871), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20880),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20905), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20838),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50221), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50225),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28592), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28593),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28594), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28599),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28605), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28596),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28595), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 38598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20866),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 949), new CharsetAlias(TextDecoder.decode(new byte[] {}), 437),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65000),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28595),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20106), new CharsetAlias(TextDecoder.decode(new byte[] {}), 720),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 862), new CharsetAlias(TextDecoder.decode(new byte[] {}), 874),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20420), new CharsetAlias(TextDecoder.decode(new byte[] {}), 500),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 37), new CharsetAlias(TextDecoder.decode(new byte[] {}), 500),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20277), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20284),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20278), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20297),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20285), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20423),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20424), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20871),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20280), new CharsetAlias(TextDecoder.decode(new byte[] {}), 37),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20277), new CharsetAlias(TextDecoder.decode(new byte[] {}), 870),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20278), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20905),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 37), new CharsetAlias(TextDecoder.decode(new byte[] {}), 37),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 870), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20880),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1141), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1142),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1145), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1143),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1147), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1146),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1148), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1149),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1144), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20290),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20924), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1142),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1143), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1140),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28596), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597), new CharsetAlias(TextDecoder.decode(new byte[] {}), 51936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 51932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 51949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 51932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 54936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20106),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 38598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 52936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20838), new CharsetAlias(TextDecoder.decode(new byte[] {}), 858),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20924), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1047),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1140), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1141),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1142), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1143),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1144), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1145),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1146), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1147),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1148), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1149),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 37), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1026),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20273), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20277),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20278), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20280),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20284), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20285),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20290), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20297),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20420),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20423), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20424),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 437), new CharsetAlias(TextDecoder.decode(new byte[] {}), 500),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 737), new CharsetAlias(TextDecoder.decode(new byte[] {}), 775),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591), new CharsetAlias(TextDecoder.decode(new byte[] {}), 850),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 852), new CharsetAlias(TextDecoder.decode(new byte[] {}), 855),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 857), new CharsetAlias(TextDecoder.decode(new byte[] {}), 860),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 861), new CharsetAlias(TextDecoder.decode(new byte[] {}), 862),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 863), new CharsetAlias(TextDecoder.decode(new byte[] {}), 864),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 865), new CharsetAlias(TextDecoder.decode(new byte[] {}), 866),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 869), new CharsetAlias(TextDecoder.decode(new byte[] {}), 870),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20871), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20880),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20905), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20105),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1200), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50220),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50220), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50220),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50221), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50222),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 51932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50225),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50225), new CharsetAlias(TextDecoder.decode(new byte[] {}), 51949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 51949), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50225),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591), new CharsetAlias(TextDecoder.decode(new byte[] {}), 874),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28603), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28605),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28592), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28593),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28594), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28595),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28596), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 38598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28598),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28599),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28592),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28593), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28594),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28596),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 38598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28595),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28599), new CharsetAlias(TextDecoder.decode(new byte[] {}), 949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28605),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28592), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28592),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28593), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28593),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28594), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28594),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28595), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28595),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28596), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28596),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28597),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28598),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28599), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28599),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28592),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1361), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20866),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20866), new CharsetAlias(TextDecoder.decode(new byte[] {}), 21866),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 21866), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20866),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20866), new CharsetAlias(TextDecoder.decode(new byte[] {}), 949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 949), new CharsetAlias(TextDecoder.decode(new byte[] {}), 949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 949), new CharsetAlias(TextDecoder.decode(new byte[] {}), 949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 949), new CharsetAlias(TextDecoder.decode(new byte[] {}), 949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 949), new CharsetAlias(TextDecoder.decode(new byte[] {}), 949),
				new CharsetAlias("", 28591), new CharsetAlias("", 28592), new CharsetAlias("", 28593), new CharsetAlias("", 28594),
				new CharsetAlias("", 28599), new CharsetAlias("", 28605),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28591), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28592),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28593), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28594),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28599), new CharsetAlias(TextDecoder.decode(new byte[] {}), 28605),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 38598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10000),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 932),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20108), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20108),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 858), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20107),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 932),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20107),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 874), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1200),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 65000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 65000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1200), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1201),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20127), new CharsetAlias("", 20127),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1200), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1201),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1200), new CharsetAlias(TextDecoder.decode(new byte[] {}), 12000),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 12001), new CharsetAlias(TextDecoder.decode(new byte[] {}), 12000),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 65000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 65000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 28598), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1250),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1251), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1252),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1253), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1254),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1255), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1256),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1257), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1258),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 874), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1252),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20002),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1250), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1251),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20001), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20003),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20004), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20005),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20261), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20269),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20949),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 21027), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50227),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 50229), new CharsetAlias(TextDecoder.decode(new byte[] {}), 50931),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20833), new CharsetAlias(TextDecoder.decode(new byte[] {}), 51936),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 51932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 51932),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 29001), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20106),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20108), new CharsetAlias(TextDecoder.decode(new byte[] {}), 20107),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 20105), new CharsetAlias(TextDecoder.decode(new byte[] {}), 57006),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 57003), new CharsetAlias(TextDecoder.decode(new byte[] {}), 57002),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 57010), new CharsetAlias(TextDecoder.decode(new byte[] {}), 57008),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 57009), new CharsetAlias(TextDecoder.decode(new byte[] {}), 57007),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 57011), new CharsetAlias(TextDecoder.decode(new byte[] {}), 57004),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 57005), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10004),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10029), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10008),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10002), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10082),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10007), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10006),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10005), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10079),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10001), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10003),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10010), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1252), new CharsetAlias(TextDecoder.decode(new byte[] {}), 1252),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 936), new CharsetAlias(TextDecoder.decode(new byte[] {}), 950),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1252), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10021),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 10081), new CharsetAlias(TextDecoder.decode(new byte[] {}), 10017),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 932), new CharsetAlias(TextDecoder.decode(new byte[] {}), 932),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 65000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 65000), new CharsetAlias(TextDecoder.decode(new byte[] {}), 65001),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 1252), new CharsetAlias(TextDecoder.decode(new byte[] {}), 950),
				new CharsetAlias(TextDecoder.decode(new byte[] {}), 936) };
		// Fixed culture rows of lcid, name, codePage, primaryCodePage, secondaryCodePage, alias
		// and description. They create entries for LCIDs the runtime cultures did not supply and
		// give encoding, primary and secondary code pages to entries still lacking them. A
		// non-null alias names a parent entry. Each codePage value in this array is also an id in
		// cpData.
		CultureRecord[] windowsCodePages = {
				new CultureRecord(1025, TextDecoder.decode(new byte[] {}), 1256, 1256, 1256, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1026, TextDecoder.decode(new byte[] {}), 1251, 1251, 1251, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1027, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1028, TextDecoder.decode(new byte[] {}), 950, 950, 950, TextDecoder.decode(new byte[] {}),
						TextDecoder.decode(new byte[] {})),
				new CultureRecord(1029, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1030, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1031, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1032, TextDecoder.decode(new byte[] {}), 1253, 28597, 1253, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1033, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1035, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1036, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1037, TextDecoder.decode(new byte[] {}), 1255, 1255, 1255, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1038, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1039, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1040, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1041, TextDecoder.decode(new byte[] {}), 932, 50220, 932, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1042, TextDecoder.decode(new byte[] {}), 949, 949, 949, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1043, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1044, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1045, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1046, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1048, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1049, TextDecoder.decode(new byte[] {}), 1251, 20866, 1251, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1050, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1051, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1053, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1054, TextDecoder.decode(new byte[] {}), 874, 874, 874, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1055, TextDecoder.decode(new byte[] {}), 1254, 28599, 1254, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1056, TextDecoder.decode(new byte[] {}), 1256, 1256, 1256, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1057, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1058, TextDecoder.decode(new byte[] {}), 1251, 21866, 1251, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1060, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1061, TextDecoder.decode(new byte[] {}), 1257, 28605, 28605, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1062, TextDecoder.decode(new byte[] {}), 1257, 28603, 28603, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1063, TextDecoder.decode(new byte[] {}), 1257, 28603, 28603, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1065, TextDecoder.decode(new byte[] {}), 1256, 1256, 1256, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1066, TextDecoder.decode(new byte[] {}), 1258, 1258, 1258, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1069, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1081, TextDecoder.decode(new byte[] {}), 1200, 65001, 65001, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1086, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1087, TextDecoder.decode(new byte[] {}), 1251, 1251, 1251, "kk", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1110, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1124, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, TextDecoder.decode(new byte[] {}),
						TextDecoder.decode(new byte[] {})),
				new CultureRecord(2052, TextDecoder.decode(new byte[] {}), 936, 936, 936, TextDecoder.decode(new byte[] {}),
						TextDecoder.decode(new byte[] {})),
				new CultureRecord(2070, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(2074, TextDecoder.decode(new byte[] {}), 1250, 28592, 1250, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(3076, TextDecoder.decode(new byte[] {}), 950, 950, 950, TextDecoder.decode(new byte[] {}),
						TextDecoder.decode(new byte[] {})),
				new CultureRecord(3082, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, "", TextDecoder.decode(new byte[] {})),
				new CultureRecord(1, "", 1256, 1256, 1256, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(2, "", 1251, 1251, 1251, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(3, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(4, TextDecoder.decode(new byte[] {}), 936, 936, 936, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(5, "", 1250, 28592, 1250, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(6, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(7, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(8, "", 1253, 28597, 1253, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(9, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(10, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(11, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(12, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(13, "", 1255, 1255, 1255, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(14, "", 1250, 28592, 1250, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(15, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(16, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(17, "", 932, 50220, 932, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(18, "", 949, 949, 949, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(19, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(20, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(21, "", 1250, 28592, 1250, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(22, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(24, "", 1250, 28592, 1250, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(25, "", 1251, 20866, 1251, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(26, "", 1250, 28592, 1250, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(27, "", 1250, 28592, 1250, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(29, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(30, "", 874, 874, 874, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(31, "", 1254, 28599, 1254, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(32, "", 1256, 1256, 1256, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(33, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(34, "", 1251, 21866, 1251, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(36, "", 1250, 28592, 1250, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(37, "", 1257, 28605, 28605, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(38, "", 1257, 28603, 28603, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(39, "", 1257, 28603, 28603, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(41, "", 1256, 1256, 1256, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(42, "", 1258, 1258, 1258, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(45, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(57, "", 1200, 65001, 65001, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(62, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(63, "kk", 1251, 1251, 1251, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(86, "", 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(100, TextDecoder.decode(new byte[] {}), 1252, 28591, 1252, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(31748, TextDecoder.decode(new byte[] {}), 950, 950, 950, null, TextDecoder.decode(new byte[] {})),
				new CultureRecord(31770, "", 1251, 1251, 1251, null, TextDecoder.decode(new byte[] {})) };
		// Each pass below adds to or relinks the four dictionaries of this table; nothing is
		// removed.
		CodePageTable table = new CodePageTable();
		// Captured from the culture with LCID 127 in the first pass; it stays null if no reported
		// culture has that LCID.
		CodePageFallback asciiEntry = null;
		// The same culture array is walked three times, in the first, third and ninth passes, so
		// all three see the cultures in the same order.
		InvariantCulture[] cultures = InvariantCulture.getCultures(7);

		// First pass: one fallback entry per distinct LCID among the reported cultures.
		for (InvariantCulture cultureInfo : cultures)
		{
			// The one-element array acts as an out parameter: on success tryGetValue stores the
			// existing entry in slot 0, which is read back on the next line.
			CodePageFallback[] fallbacks = { fallback };
			boolean found = table.entriesById.tryGetValue(cultureInfo.getLcid(), fallbacks);
			fallback = fallbacks[0];
			// A new entry takes web name, display name and the culture object from the first
			// culture seen with this LCID. A later culture with the same LCID only adds its name
			// to the existing entry.
			if (!found)
			{
				fallback = new CodePageFallback(cultureInfo.getLcid(),
						cultureInfo.getName());
				table.entriesById.addItem(cultureInfo.getLcid(), fallback);
				fallback.setWebName(cultureInfo.getWebName());
				fallback.setDisplayName(cultureInfo.getDisplayName());
				fallback.setCulture(cultureInfo);
				if (cultureInfo.getLcid() == 127)
				{
					asciiEntry = fallback;
				}
			}

			// The first holder of a name keeps it, so duplicate names never overwrite an earlier
			// mapping, while several names may point to one entry.
			if (!table.entriesByName.containsKey(cultureInfo.getName()))
			{
				table.entriesByName.addItem(cultureInfo.getName(), fallback);
			}
		}

		// Second pass: the fixed culture rows add entries only for LCIDs not yet registered; a row
		// whose LCID a runtime culture already supplied just contributes its name if that name is
		// free.
		for (CultureRecord entry : windowsCodePages)
		{
			CodePageFallback[] fallbacks = { fallback };
			boolean found = table.entriesById.tryGetValue(entry.getLcid(), fallbacks);
			fallback = fallbacks[0];
			if (!found)
			{
				fallback = new CodePageFallback(entry.getLcid(),
						entry.getName());
				table.entriesById.addItem(entry.getLcid(), fallback);
				// These entries have no culture object, so the row's description serves as both
				// web name and display name.
				fallback.setWebName(entry.getDescription());
				fallback.setDisplayName(entry.getDescription());
			}

			if (!table.entriesByName.containsKey(entry.getName()))
			{
				table.entriesByName.addItem(entry.getName(), fallback);
			}
		}

		// Set on the table before any linking pass reads it.
		table.asciiEntry = asciiEntry;

		// Third pass: links each culture's entry to its parent culture's entry. get_Item cannot
		// miss here because the first pass registered every culture's LCID.
		for (InvariantCulture cultureInfo : cultures)
		{
			fallback = table.entriesById.get_Item(cultureInfo.getLcid());
			if (cultureInfo.getParent() != null)
			{
				CodePageFallback[] parents = { null };
				boolean found = table.entriesById.tryGetValue(
						cultureInfo.getParent().getLcid(), parents);
				CodePageFallback parent = parents[0];
				// A parent whose LCID was never registered cannot be linked, so the entry links to
				// itself instead, just as a culture with no parent does.
				if (found)
				{
					fallback.setFallback(parent);
				} else
				{
					fallback.setFallback(fallback);
				}
			} else
			{
				fallback.setFallback(fallback);
			}
		}

		// Fourth pass: the fixed rows link only entries whose getParent is still null, which skips
		// entries already handled through their culture.
		for (CultureRecord entry : windowsCodePages)
		{
			fallback = table.entriesById.get_Item(entry.getLcid());
			if (fallback.getParent() == null)
			{
				// The alias is looked up by name. For example, the row with LCID 1087 names kk and
				// so links to whichever entry holds that name, which the row with LCID 63
				// registers if no runtime culture took it first. A null alias, as in all rows with
				// small LCIDs, yields a self-link.
				if (entry.getAlias() != null)
				{
					CodePageFallback[] parents = { null };
					boolean found = table.entriesByName.tryGetValue(entry.getAlias(), parents);
					CodePageFallback parent = parents[0];
					if (found)
					{
						fallback.setFallback(parent);
					} else
					{
						fallback.setFallback(fallback);
					}
				} else
				{
					fallback.setFallback(fallback);
				}
			}
		}

		// Fifth pass: one CodePageInfo per distinct code page among the reported encodings.
		EncodingInfo[] encodings = EncodingHelper.getAllEncodingInfos();

		for (EncodingInfo encodingInfo : encodings)
		{
			CodePageInfo[] infos = { info };
			boolean found = table.groupsById.tryGetValue(encodingInfo.getCodePage(), infos);
			info = infos[0];
			// The info created for the first encoding seen with a code page is kept; later
			// encodings with that code page can only add their web name.
			if (!found)
			{
				info = new CodePageInfo(encodingInfo.getCodePage(),
						encodingInfo.getWebName());
				// The flag copied from the encoding is forced to true when the code page also
				// appears in CodePageConstants after masking to 16 bits. That flag later admits
				// the page to stages two and five of buildCodePageOrder.
				info.setUnicode(encodingInfo.isUnicode());

				for (int i = 0; i < CodePageConstants.codePages.length; ++i)
				{
					if ((CodePageConstants.codePages[i].codePage
							& 65535) == encodingInfo.getCodePage())
					{
						info.setUnicode(true);
						break;
					}
				}

				table.groupsById.addItem(encodingInfo.getCodePage(), info);
			}

			// Web names follow the same first-holder rule as culture names; the alias pass can
			// still move them later.
			if (!table.groupsByName.containsKey(encodingInfo.getWebName()))
			{
				table.groupsByName.addItem(encodingInfo.getWebName(), info);
			}
		}

		// Sixth pass: joins each cpData row's info to a fallback entry both ways and picks that
		// entry's primary and secondary infos.
		for (CodePageRecord entry : cpData)
		{
			// codePage 0 rows do not look up an entry by LCID. The row with id 1200 reuses the
			// LCID 127 entry when it exists; every other such row, and the 1200 row when that
			// entry is missing, gets a new entry that is not registered in any map and whose link
			// points at the LCID 127 entry. For example, the 1250 row gets such a detached entry.
			if (entry.getCodePage() == 0)
			{
				if (entry.getId() == 1200 && asciiEntry != null)
				{
					fallback = asciiEntry;
				} else
				{
					fallback = new CodePageFallback(0, null);
					fallback.setFallback(asciiEntry);
				}

				// In both cases the row's description replaces the entry's web name, including on
				// the shared LCID 127 entry.
				fallback.setWebName(entry.getDescription());
			} else
			{
				CodePageFallback[] fallbacks = { fallback };
				// The || short-circuits, so the alias is looked up only when no entry has this
				// LCID. For example, the 932 row has codePage 17 and finds the entry the fixed
				// culture row 17 registered, so its alias is never consulted.
				boolean found = table.entriesById.tryGetValue(entry.getCodePage(), fallbacks)
						|| table.entriesByName.tryGetValue(entry.getAlias(), fallbacks);
				fallback = fallbacks[0];
				// An entry that matches neither LCID nor alias is created and registered under
				// both keys; no self-link or parent is set on it here.
				if (!found)
				{
					fallback = new CodePageFallback(entry.getCodePage(),
							entry.getAlias());
					table.entriesById.addItem(entry.getCodePage(), fallback);
					table.entriesByName.addItem(entry.getAlias(), fallback);
				}
			}

			CodePageInfo[] infos = { info };
			boolean found = table.groupsById.tryGetValue(entry.getId(), infos);
			CodePageInfo charset = infos[0];
			// A row id no reported encoding supplied still gets an info. It is flagged as Unicode
			// and registered under the info's display name and under its code page.
			if (!found)
			{
				charset = new CodePageInfo(entry.getId(), entry.getName());
				charset.setUnicode(true);
				table.groupsByName.addItem(charset.getDisplayName(), charset);
				table.groupsById.addItem(charset.getCodePage(), charset);
			}

			// From here on this info and the chosen entry point at each other: the entry's
			// encoding info is this info, and the info's fallback is this entry. Every cpData id
			// therefore has an info with a non-null fallback once this pass ends, which the later
			// fill-in passes rely on.
			charset.markUsed();
			fallback.setEncodingInfo(charset);
			charset.setFallback(fallback);

			infos[0] = charset;
			// The primary info comes from macCodePage when that page has an info, else it is the
			// row's own info. For the 1250 row that is 28592's info if an encoding supplied it,
			// otherwise the 1250 info itself.
			boolean primaryFound = table.groupsById.tryGetValue(entry.getMacCodePage(), infos);
			CodePageInfo primary = infos[0];
			if (!primaryFound)
			{
				primary = table.groupsById.get_Item(entry.getId());
			}
			fallback.setPrimaryInfo(primary);

			infos[0] = primary;
			// The secondary info is chosen the same way from fallbackCodePage. For the 1250 row
			// fallbackCodePage is 1250, so it is the row's own info.
			boolean secondaryFound = table.groupsById.tryGetValue(entry.getFallbackCodePage(), infos);
			info = infos[0];
			if (!secondaryFound)
			{
				info = table.groupsById.get_Item(entry.getId());
			}
			fallback.setSecondaryInfo(info);
		}

		// Seventh pass: applies charset aliases to the name-keyed info map only; entries and the
		// id map are untouched.
		for (CharsetAlias alias : charsetAliases)
		{
			CodePageInfo[] infos = { info };
			boolean found = table.groupsByName.tryGetValue(alias.getName(), infos);
			if (!found)
			{
				// An unknown name is added only if the alias's code page has an info; otherwise
				// the alias is dropped.
				boolean foundById = table.groupsById.tryGetValue(alias.getCodePage(), infos);
				info = infos[0];
				if (foundById)
				{
					table.groupsByName.addItem(alias.getName(), info);
				}
			} else
			{
				// A known name is remapped only when it currently points at a different code page
				// and the alias's page has an info. When the pages already match, the && skips the
				// lookup and slot 0 still holds the existing info.
				boolean replace = infos[0].getCodePage() != alias.getCodePage()
						&& table.groupsById.tryGetValue(alias.getCodePage(), infos);
				info = infos[0];
				if (replace)
				{
					// set_Item overwrites rather than adds, so an earlier mapping from any pass
					// can be replaced here. A name mapped to 1252 by the encoding pass and listed
					// here with 28591 ends up on 28591's info when 28591 has one.
					table.groupsByName.set_Item(alias.getName(), info);
				}
			}
		}

		// Eighth pass: named entries get the override's primary and secondary infos. Each is
		// replaced only if its code page has an info, and names with no entry are skipped.
		for (CultureCharsetOverride cultureOverride : cpFallbackMappings)
		{
			CodePageFallback[] fallbacks = { fallback };
			boolean found = table.entriesByName.tryGetValue(cultureOverride.getName(), fallbacks);
			fallback = fallbacks[0];
			if (found)
			{
				CodePageInfo[] infos = { info };
				boolean primaryFound = table.groupsById.tryGetValue(cultureOverride.getCodePage(), infos);
				if (primaryFound)
				{
					fallback.setPrimaryInfo(infos[0]);
				}

				// The same array is reused for the second lookup, so the secondary assignment
				// depends only on this lookup's result and not on the primary one.
				boolean secondaryFound = table.groupsById.tryGetValue(
						cultureOverride.getFallbackCodePage(), infos);
				info = infos[0];
				if (secondaryFound)
				{
					fallback.setSecondaryInfo(info);
				}
			}
		}

		// Ninth pass: gives an encoding info to each culture entry the cpData pass did not reach,
		// then fills its primary and secondary infos.
		for (InvariantCulture cultureInfo : cultures)
		{
			fallback = table.entriesById.get_Item(cultureInfo.getLcid());
			if (fallback.getEncodingInfo() == null)
			{
				// The culture's Windows code page is kept only if it is above 500 and equals some
				// cpData id; anything else becomes 1200. Thus 1252 stays 1252, 437 becomes 1200
				// because it is not above 500, and 850 becomes 1200 because no cpData row has that
				// id.
				int codePage = cultureInfo.getCodePageValue().getWindowsCodePage();
				if (codePage > 500)
				{
					boolean validMapping = false;
					for (CodePageRecord entry : cpData)
					{
						if (codePage == entry.getId())
						{
							validMapping = true;
							break;
						}
					}
					if (!validMapping)
					{
						codePage = 1200;
					}
				} else
				{
					codePage = 1200;
				}

				// The chosen page is always a cpData id, so get_Item finds an info whose fallback
				// the sixth pass set.
				info = table.groupsById.get_Item(codePage);
				fallback.setEncodingInfo(info);
				// An entry that is not its own parent and shares the parent's encoding info takes
				// the parent's primary and secondary infos, replacing any it already had. It
				// copies whatever the parent holds at this moment, so the result depends on which
				// entries earlier passes and earlier iterations have filled.
				if (fallback != fallback.getParent() && fallback
						.getEncodingInfo() == fallback.getParent()
						.getEncodingInfo())
				{
					fallback.setPrimaryInfo(fallback.getParent()
							.getPrimaryInfo());
					fallback.setSecondaryInfo(fallback.getParent()
							.getSecondaryInfo());
				}

				// Remaining null primary or secondary infos come from the entry that the encoding
				// info links to, which the sixth pass guaranteed to exist.
				if (fallback.getPrimaryInfo() == null)
				{
					fallback.setPrimaryInfo(info.getFallback()
							.getPrimaryInfo());
				}

				if (fallback.getSecondaryInfo() == null)
				{
					fallback.setSecondaryInfo(info.getFallback()
							.getSecondaryInfo());
				}
			}
		}

		// Tenth pass: the same fill-in for fixed culture rows whose entry still has no encoding
		// info, using the row's own code pages.
		for (CultureRecord entry : windowsCodePages)
		{
			fallback = table.entriesById.get_Item(entry.getLcid());
			if (fallback.getEncodingInfo() == null)
			{
				// The row's codePage is always a cpData id, so this lookup finds an info that has
				// a fallback.
				info = table.groupsById.get_Item(entry.getCodePage());
				fallback.setEncodingInfo(info);

				CodePageInfo[] infos = { null };
				// Primary and secondary infos come from the row when their pages have infos. For
				// example, row 1049 asks for 20866 as primary and 1251 as secondary.
				boolean primaryFound = table.groupsById.tryGetValue(entry.getPrimaryCodePage(), infos);
				CodePageInfo primary = infos[0];
				if (primaryFound)
				{
					fallback.setPrimaryInfo(primary);
				}

				boolean secondaryFound = table.groupsById.tryGetValue(entry.getSecondaryCodePage(), infos);
				CodePageInfo secondary = infos[0];
				if (secondaryFound)
				{
					fallback.setSecondaryInfo(secondary);
				}

				// Unlike the culture pass, this one inherits from a parent with the same encoding
				// only into slots that are still null, so the row's own choices survive.
				if (fallback != fallback.getParent() && fallback
						.getEncodingInfo() == fallback.getParent()
						.getEncodingInfo())
				{
					if (fallback.getPrimaryInfo() == null)
					{
						fallback.setPrimaryInfo(fallback.getParent()
								.getPrimaryInfo());
					}

					if (fallback.getSecondaryInfo() == null)
					{
						fallback.setSecondaryInfo(fallback.getParent()
								.getSecondaryInfo());
					}
				}

				// Last resort, as in the culture pass: the infos of the entry that the encoding
				// info links to.
				if (fallback.getPrimaryInfo() == null)
				{
					fallback.setPrimaryInfo(info.getFallback()
							.getPrimaryInfo());
				}

				if (fallback.getSecondaryInfo() == null)
				{
					fallback.setSecondaryInfo(info.getFallback()
							.getSecondaryInfo());
				}
			}
		}

		// Eleventh pass: every encoding info that still has no fallback entry borrows the fallback
		// of a cpData info.
		for (EncodingInfo encodingInfo : encodings)
		{
			info = table.groupsById.get_Item(encodingInfo.getCodePage());
			if (info.getFallback() == null)
			{
				// 1200 is the default when the info yields no encoder or the encoder's code page
				// is not a cpData id. The info with id 1200 exists with a fallback because cpData
				// contains an id 1200 row.
				int codePage = 1200;
				TextEncoding[] encoders = { null };
				boolean hasEncoder = info.tryGetEncoder(encoders);
				TextEncoding encoder = encoders[0];
				if (hasEncoder)
				{
					// For example, an encoder reporting 1252 leads to the 1252 info's fallback;
					// one reporting a page absent from cpData leads to the 1200 info's fallback.
					codePage = EncodingHelper.getCodePage(encoder);
					boolean validMapping = false;
					for (CodePageRecord entry : cpData)
					{
						if (codePage == entry.getId())
						{
							validMapping = true;
							break;
						}
					}
					if (!validMapping)
					{
						codePage = 1200;
					}
				}

				info.setFallback(table.groupsById.get_Item(codePage)
						.getFallback());
			}
		}

		// Twelfth pass: each legacy code page's info is pointed at the named entry, overriding any
		// fallback the earlier passes gave it.
		for (CodePageName mapping : legacyMappings)
		{
			CodePageInfo[] infos = { info };
			CodePageFallback[] fallbacks = { fallback };
			// The && short-circuits, so the name is looked up only when the code page has an info;
			// both must exist for the link to change.
			boolean found = table.groupsById.tryGetValue(mapping.getCodePage(), infos)
					&& table.entriesByName.tryGetValue(mapping.getName(), fallbacks);
			info = infos[0];
			fallback = fallbacks[0];
			if (found)
			{
				info.setFallback(fallback);
			}
		}

		// The default entry is the invariant culture's entry, else the default culture's entry,
		// the second lookup running only when the first fails.
		CodePageFallback[] defaults = { table.defaultEntry };
		boolean found = table.entriesById.tryGetValue(InvariantCulture.getInvariant().getLcid(), defaults)
				|| table.entriesById.tryGetValue(InvariantCulture.getDefaultCulture().getLcid(), defaults);
		table.defaultEntry = defaults[0];
		if (!found)
		{
			// Last resort is LCID 1033, which the fixed culture rows always register in the second
			// pass.
			table.defaultEntry = table.entriesById.get_Item(1033);
		}

		// An explicit name overrides every choice above; the class initializer passes null, so it
		// never applies there.
		if (defaultKey != null)
		{
			table.defaultEntry = table.entriesByName.get_Item(defaultKey);
		}

		// The order is ranked against the built-in list, so it is zero-padded past its last placed
		// page. Changing which entry is the default changes the ranking, since stages two, three,
		// five and six read that entry's infos.
		table.codePageOrder = buildCodePageOrder(table.defaultEntry, null);
		// The same array is shared by the table and the LCID 127 entry, not copied.
		asciiEntry.setCodePageOrder(table.codePageOrder);
		// Only the default entry receives a reference to the finished table.
		table.defaultEntry.setTable(table);
		return table;
	}

	/**
	 * One row of the charset alias table, consumed only by the seventh pass of buildTable. Like
	 * the other row types it is a small mutable value record with copy, equality and hash support
	 * required by Struct.
	 */
	private static class CharsetAlias extends Struct
	{

		private String name;
		private int codePage;

		/**
		 * The no-argument form exists for duplicate, which then fills every field through copyTo.
		 */
		public CharsetAlias()
		{
		}

		public CharsetAlias(String name, int codePage)
		{
			this.name = name;
			this.codePage = codePage;
		}

		public final String getName()
		{
			return name;
		}

		public final int getCodePage()
		{
			return codePage;
		}

		/**
		 * Copies both fields into an existing instance; the name string is shared between the two
		 * instances.
		 */
		public void copyTo(CharsetAlias target)
		{
			target.name = this.name;
			target.codePage = this.codePage;
		}

		/**
		 * Returns a new instance with the same field values, so changing the copy leaves this row
		 * unchanged.
		 */
		public CharsetAlias duplicate()
		{
			CharsetAlias target = new CharsetAlias();
			this.copyTo(target);
			return target;
		}

		/**
		 * Java clone and the Struct Clone override below both return the result of duplicate.
		 */
		@Override
		public Object clone()
		{
			return duplicate();
		}

		/**
		 * Equality covers the same two fields that hashCode combines, so equal rows hash alike.
		 */
		private boolean equalsValue(CharsetAlias obj)
		{
			return ObjectHelper.areEqual(obj.name, this.name) && obj.codePage == this.codePage;
		}

		/**
		 * Standard 31-based combination with a null name contributing 0. For a null name and code
		 * page 20127: 31 * 1 + 20127 = 20158, then 31 * 20158 + 0 = 624898.
		 */
		@Override
		public int hashCode()
		{
			int prime = 31;
			int result = 1;
			result = prime * result + codePage;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			return result;
		}

		/**
		 * With assertions enabled a null argument fails the assert; otherwise the null check
		 * returns false. An object of another type is never equal.
		 */
		@Override
		public boolean equals(Object obj)
		{
			assert obj != null;
			if (ObjectHelper.areSame(null, obj))
				return false;
			if (ObjectHelper.areSame(this, obj))
				return true;
			if (!(obj instanceof CharsetAlias))
				return false;
			return equalsValue((CharsetAlias) obj);
		}

		@Override
		public Object Clone()
		{
			return this.duplicate();
		}

		/**
		 * Casts the argument, so passing anything other than a CharsetAlias throws
		 * ClassCastException.
		 */
		@Override
		public void CloneTo(Object o)
		{
			copyTo((CharsetAlias) o);
		}
	}

	/**
	 * One row of the legacy name table, consumed only by the twelfth pass of buildTable; the
	 * value-record members mirror those of CharsetAlias.
	 */
	private static class CodePageName extends Struct
	{

		private int codePage;
		private String name;

		public CodePageName()
		{
		}

		public CodePageName(int codePage, String name)
		{
			this.codePage = codePage;
			this.name = name;
		}

		public final int getCodePage()
		{
			return codePage;
		}

		public final String getName()
		{
			return name;
		}

		public void copyTo(CodePageName target)
		{
			target.codePage = this.codePage;
			target.name = this.name;
		}

		public CodePageName duplicate()
		{
			CodePageName target = new CodePageName();
			this.copyTo(target);
			return target;
		}

		@Override
		public Object clone()
		{
			return duplicate();
		}

		/**
		 * Compares code page first, so rows with different pages are told apart without comparing
		 * names.
		 */
		private boolean equalsValue(CodePageName obj)
		{
			return obj.codePage == this.codePage && ObjectHelper.areEqual(obj.name, this.name);
		}

		/**
		 * Combines code page, then name, in the same order as CharsetAlias; a null name
		 * contributes 0.
		 */
		@Override
		public int hashCode()
		{
			int prime = 31;
			int result = 1;
			result = prime * result + codePage;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			assert obj != null;
			if (ObjectHelper.areSame(null, obj))
				return false;
			if (ObjectHelper.areSame(this, obj))
				return true;
			if (!(obj instanceof CodePageName))
				return false;
			return equalsValue((CodePageName) obj);
		}

		@Override
		public Object Clone()
		{
			return this.duplicate();
		}

		@Override
		public void CloneTo(Object o)
		{
			// Casts the argument, so any object other than a CodePageName throws
			// ClassCastException.
			copyTo((CodePageName) o);
		}
	}

	/**
	 * One row of the per-name primary and secondary override table, consumed only by the eighth
	 * pass of buildTable.
	 */
	private static class CultureCharsetOverride extends Struct
	{

		private String name;
		private int codePage;
		private int fallbackCodePage;

		public CultureCharsetOverride()
		{
		}

		public CultureCharsetOverride(String name, int codePage, int fallbackCodePage)
		{
			this.name = name;
			this.codePage = codePage;
			this.fallbackCodePage = fallbackCodePage;
		}

		public final String getName()
		{
			return name;
		}

		public final int getCodePage()
		{
			return codePage;
		}

		public final int getFallbackCodePage()
		{
			return fallbackCodePage;
		}

		public void copyTo(CultureCharsetOverride target)
		{
			target.name = this.name;
			target.codePage = this.codePage;
			target.fallbackCodePage = this.fallbackCodePage;
		}

		public CultureCharsetOverride duplicate()
		{
			CultureCharsetOverride target = new CultureCharsetOverride();
			this.copyTo(target);
			return target;
		}

		@Override
		public Object clone()
		{
			return duplicate();
		}

		/**
		 * All three fields take part, matching the fields hashed below.
		 */
		private boolean equalsValue(CultureCharsetOverride obj)
		{
			return ObjectHelper.areEqual(obj.name, this.name)
					&& obj.codePage == this.codePage && obj.fallbackCodePage == this.fallbackCodePage;
		}

		/**
		 * Combines name, code page and fallback page in that order. For a null name with 1251 and
		 * 1251: 31, then 31 * 31 + 1251 = 2212, then 31 * 2212 + 1251 = 69823.
		 */
		@Override
		public int hashCode()
		{
			int prime = 31;
			int result = 1;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			result = prime * result + codePage;
			result = prime * result + fallbackCodePage;
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			assert obj != null;
			if (ObjectHelper.areSame(null, obj))
				return false;
			if (ObjectHelper.areSame(this, obj))
				return true;
			if (!(obj instanceof CultureCharsetOverride))
				return false;
			return equalsValue((CultureCharsetOverride) obj);
		}

		@Override
		public Object Clone()
		{
			return this.duplicate();
		}

		@Override
		public void CloneTo(Object o)
		{
			copyTo((CultureCharsetOverride) o);
		}
	}

	/**
	 * One fixed culture row, read by the second, fourth and tenth passes of buildTable: lcid and
	 * name register the entry, codePage picks its encoding info, primaryCodePage and
	 * secondaryCodePage pick its other two infos, alias names its parent and description becomes
	 * its web and display names.
	 */
	private static class CultureRecord extends Struct
	{

		private int lcid;
		private String name;
		private int codePage;
		private int primaryCodePage;
		private int secondaryCodePage;
		private String alias;
		private String description;

		public CultureRecord()
		{
		}

		public CultureRecord(int lcid, String name, int codePage,
				int primaryCodePage, int secondaryCodePage, String alias,
				String description)
		{
			this.lcid = lcid;
			this.name = name;
			this.codePage = codePage;
			this.primaryCodePage = primaryCodePage;
			this.secondaryCodePage = secondaryCodePage;
			this.alias = alias;
			this.description = description;
		}

		public final int getLcid()
		{
			return lcid;
		}

		public final String getName()
		{
			return name;
		}

		public final int getCodePage()
		{
			return codePage;
		}

		public final int getPrimaryCodePage()
		{
			return primaryCodePage;
		}

		public final int getSecondaryCodePage()
		{
			return secondaryCodePage;
		}

		public final String getAlias()
		{
			return alias;
		}

		public final String getDescription()
		{
			return description;
		}

		public void copyTo(CultureRecord target)
		{
			target.lcid = this.lcid;
			target.name = this.name;
			target.codePage = this.codePage;
			target.primaryCodePage = this.primaryCodePage;
			target.secondaryCodePage = this.secondaryCodePage;
			target.alias = this.alias;
			target.description = this.description;
		}

		public CultureRecord duplicate()
		{
			CultureRecord target = new CultureRecord();
			this.copyTo(target);
			return target;
		}

		@Override
		public Object clone()
		{
			return duplicate();
		}

		/**
		 * Compares all seven fields; any field added to this record must be added here, in
		 * hashCode and in copyTo to keep equal rows hashing alike and copies complete.
		 */
		private boolean equalsValue(CultureRecord obj)
		{
			return obj.lcid == this.lcid && ObjectHelper.areEqual(obj.name, this.name)
					&& obj.codePage == this.codePage && obj.primaryCodePage == this.primaryCodePage
					&& obj.secondaryCodePage == this.secondaryCodePage
					&& ObjectHelper.areEqual(obj.alias, this.alias)
					&& ObjectHelper.areEqual(obj.description, this.description);
		}

		/**
		 * Uses the same seven fields as equalsValue, in a different order; null strings contribute
		 * 0.
		 */
		@Override
		public int hashCode()
		{
			int prime = 31;
			int result = 1;
			result = prime * result + ((description == null) ? 0 : description.hashCode());
			result = prime * result + lcid;
			result = prime * result + primaryCodePage;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			result = prime * result + ((alias == null) ? 0 : alias.hashCode());
			result = prime * result + secondaryCodePage;
			result = prime * result + codePage;
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			assert obj != null;
			if (ObjectHelper.areSame(null, obj))
				return false;
			if (ObjectHelper.areSame(this, obj))
				return true;
			if (!(obj instanceof CultureRecord))
				return false;
			return equalsValue((CultureRecord) obj);
		}

		@Override
		public Object Clone()
		{
			return this.duplicate();
		}

		@Override
		public void CloneTo(Object o)
		{
			copyTo((CultureRecord) o);
		}
	}

	/**
	 * The finished lookup state. Entries are fallback records keyed by LCID or name; groups are
	 * code page infos keyed by code page or name. Ids use the shared integer comparer and names
	 * use the ordinal string comparer.
	 */
	static class CodePageTable
	{

		/**
		 * Chosen at the end of buildTable and the entry the code page order was ranked for.
		 */
		CodePageFallback defaultEntry;
		/**
		 * Zero-padded ranking from buildCodePageOrder, shared with the LCID 127 entry.
		 */
		int[] codePageOrder;
		/**
		 * May be null when no culture with LCID 127 was reported.
		 */
		CodePageFallback asciiEntry;
		/**
		 * Every code page from the reported encodings and every cpData id has an info here.
		 */
		Dictionary<Integer, CodePageInfo> groupsById = new Dictionary<>(
				CodePageRegistry.comparer);
		/**
		 * Holds each culture LCID, each fixed culture row LCID and any LCID a cpData row created;
		 * detached entries for codePage 0 rows are absent.
		 */
		Dictionary<Integer, CodePageFallback> entriesById = new Dictionary<>(
				CodePageRegistry.comparer);
		/**
		 * Web names, display names of cpData infos and charset alias names; the seventh pass may
		 * remap names added by earlier passes.
		 */
		Dictionary<String, CodePageInfo> groupsByName = new Dictionary<>(
				StringComparers.getOrdinalComparer());
		/**
		 * Culture names, fixed row names and cpData aliases, each held by the first entry to claim
		 * it.
		 */
		Dictionary<String, CodePageFallback> entriesByName = new Dictionary<>(
				StringComparers.getOrdinalComparer());
	}

	/**
	 * Key comparer for the integer dictionaries: two keys are equal by value and a key hashes to
	 * its own int.
	 */
	private static class IntegerKeyComparer extends EqualityComparerBase
	{

		public boolean isEqual(Integer x, Integer y)
		{
			return ObjectHelper.areEqual(x, y);
		}

		/**
		 * Unboxing means a null key throws NullPointerException, and equal int values always hash
		 * equally.
		 */
		public int hashOf(Integer obj)
		{
			return obj;
		}

		/**
		 * Both untyped entry points cast to Integer, so a key of another type throws
		 * ClassCastException.
		 */
		@Override
		public boolean equalsT(Object x, Object y)
		{
			return isEqual((Integer) x, (Integer) y);
		}

		@Override
		public int hashCodeT(Object obj)
		{
			return hashOf((Integer) obj);
		}
	}

	/**
	 * One cpData row, consumed by the sixth pass of buildTable and by the culture and encoding
	 * fill-in passes, which accept a code page only if it matches some row's id.
	 */
	private static class CodePageRecord extends Struct
	{

		private int id;
		private String name;
		private int codePage;
		private String alias;
		private int macCodePage;
		private int fallbackCodePage;
		private String description;

		public CodePageRecord()
		{
		}

		public CodePageRecord(int id, String name, int codePage, String alias,
				int macCodePage, int fallbackCodePage, String description)
		{
			this.id = id;
			this.name = name;
			this.codePage = codePage;
			this.alias = alias;
			this.macCodePage = macCodePage;
			this.fallbackCodePage = fallbackCodePage;
			this.description = description;
		}

		public final int getId()
		{
			return id;
		}

		public final String getName()
		{
			return name;
		}

		public final int getCodePage()
		{
			return codePage;
		}

		public final String getAlias()
		{
			return alias;
		}

		public final int getMacCodePage()
		{
			return macCodePage;
		}

		public final int getFallbackCodePage()
		{
			return fallbackCodePage;
		}

		public final String getDescription()
		{
			return description;
		}

		public void copyTo(CodePageRecord target)
		{
			target.id = this.id;
			target.name = this.name;
			target.codePage = this.codePage;
			target.alias = this.alias;
			target.macCodePage = this.macCodePage;
			target.fallbackCodePage = this.fallbackCodePage;
			target.description = this.description;
		}

		public CodePageRecord duplicate()
		{
			CodePageRecord target = new CodePageRecord();
			this.copyTo(target);
			return target;
		}

		@Override
		public Object clone()
		{
			return duplicate();
		}

		/**
		 * Compares all seven fields, which are the same ones hashCode and copyTo handle.
		 */
		private boolean equalsValue(CodePageRecord obj)
		{
			return obj.id == this.id && ObjectHelper.areEqual(obj.name, this.name)
					&& obj.codePage == this.codePage
					&& ObjectHelper.areEqual(obj.alias, this.alias)
					&& obj.macCodePage == this.macCodePage
					&& obj.fallbackCodePage == this.fallbackCodePage
					&& ObjectHelper.areEqual(obj.description, this.description);
		}

		/**
		 * Combines the seven fields in an order unlike the constructor's; null strings contribute
		 * 0, and the result depends on the order, so reordering changes every hash value.
		 */
		@Override
		public int hashCode()
		{
			int prime = 31;
			int result = 1;
			result = prime * result + id;
			result = prime * result + ((alias == null) ? 0 : alias.hashCode());
			result = prime * result + ((description == null) ? 0 : description.hashCode());
			result = prime * result + codePage;
			result = prime * result + macCodePage;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			result = prime * result + fallbackCodePage;
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			assert obj != null;
			if (ObjectHelper.areSame(null, obj))
				return false;
			if (ObjectHelper.areSame(this, obj))
				return true;
			if (!(obj instanceof CodePageRecord))
				return false;
			return equalsValue((CodePageRecord) obj);
		}

		@Override
		public Object Clone()
		{
			return this.duplicate();
		}

		@Override
		public void CloneTo(Object o)
		{
			copyTo((CodePageRecord) o);
		}
	}

}
