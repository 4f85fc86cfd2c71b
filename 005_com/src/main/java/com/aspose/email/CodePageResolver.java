/*
 * Builds, once when the class is initialized, a table that links named entries (TreeNode) to code
 * page records (CodePageInfo), and orders candidate code pages for an entry. buildTable fills the
 * id and name maps from the calendar providers and charset records, resolves each entry's parent,
 * and loads one CodePageInfo per encoding descriptor. It then gives each entry a tertiary, primary
 * and secondary link and each info a fallback entry, in several passes that depend on earlier
 * ones. Finally it picks the primary entry, stores orderCodePages' result for it and calls
 * computeTable on the finished table. orderCodePages puts 20127 first, then rel's own links, then
 * compatible candidates, leaving the isDbcsCodePage set behind the rest.
 */
package com.aspose.email;

import com.aspose.email.array.ValueType;
import com.aspose.email.array.collections.generic.EqualityComparer;
import com.aspose.email.array.collections.generic.HashTable;
import com.aspose.email.internal.encoding.EncodingDescriptor;
import com.aspose.email.internal.encoding.EncodingInstance;
import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.text.CollationTables;
import com.aspose.email.internal.text2.ObjectHelper;
import com.aspose.email.internal.text2.StringComparer;

/// <summary>
/// Builds the lookup tables that link culture records to code pages and orders candidate code pages.
/// </summary>
class CodePageResolver
{
	/**
	 * Built with a null header, so the primary entry comes from the provider lookup near the end
	 * of buildTable rather than from a name.
	 */
	static CodePageResolver.CodePageTable defaultTable = buildTable(null);

	/**
	 * Hashes an Integer key by its own int value and compares keys null-safely; handed to both
	 * id-keyed maps of every CodePageTable.
	 */
	private static final CodePageKeyComparer keyComparer = new CodePageKeyComparer();

	/**
	 * Holds everything buildTable produces. The name maps use ordinal ignore-case comparison, so
	 * two names that differ only in case find the same value; buildTable checks containsKey before
	 * adding, so the first value stored under a name is the one kept.
	 */
	static class CodePageTable
	{
		/**
		 * Entry whose links drive codePageOrder and on which computeTable is called; an explicit
		 * header name replaces the provider choice.
		 */
		TreeNode primaryRecord;
		/**
		 * Order returned by orderCodePages for primaryRecord with a null candidate list, i.e. over
		 * every CodePageList entry.
		 */
		int[] codePageOrder;
		/**
		 * The entry created for source id 127; stays null when no source has that id.
		 */
		TreeNode asciiRecord;

		/**
		 * Code page number to its CodePageInfo; later passes call get_Item here and expect 1200
		 * and every linked id to be present.
		 */
		HashTable<Integer, CodePageInfo> recordsById = new HashTable<>(keyComparer);

		/**
		 * Source or charset id to its entry; the parent, link and fallback passes all look entries
		 * up here.
		 */
		HashTable<Integer, TreeNode> entriesById = new HashTable<>(keyComparer);

		HashTable<String, CodePageInfo> recordsByName = new HashTable<>(StringComparer.getOrdinalIgnoreCase());

		HashTable<String, TreeNode> entriesByName = new HashTable<>(StringComparer.getOrdinalIgnoreCase());
	}

	/**
	 * Collects candidates in phases, each skipping values already taken: 20127; rel's links not in
	 * the isDbcsCodePage set; such candidates that pair with the tertiary link's code page; the
	 * rest of them; rel's links in that set; such candidates that pair with the tertiary page;
	 * then anything left. With codePages null the candidates are the low 16 bits of each
	 * CodePageList entry. Example: all three links 1252, codePages {932, 28591, 65001} gives
	 * 20127, 1252, 28591, 65001, 932.
	 */
	static int[] orderCodePages(TreeNode rel, int[] codePages)
	{
		// current counts the filled slots; containsCodePage only searches ordered[0..current), so
		// unused trailing zeros never count as taken.
		int[] ordered = new int[CodePageList.entries.length];
		int current = 0;

		// US-ASCII always comes first
		ordered[(current++)] = 20127;

		// Each link is used only when available() is true; checking containsCodePage keeps a page
		// shared by several links, such as 1252 on all three, to a single slot.
		if ((rel.getPrimaryLink().available()) && (!isDbcsCodePage(rel.getPrimaryLink().getCodePage())) &&
				(!containsCodePage(rel.getPrimaryLink().getCodePage(), ordered, current)))
		{
			ordered[(current++)] = rel.getPrimaryLink().getCodePage();
		}
		if ((rel.getSecondaryLink().available()) && (!isDbcsCodePage(rel.getSecondaryLink().getCodePage())) &&
				(!containsCodePage(rel.getSecondaryLink().getCodePage(), ordered, current)))
		{
			ordered[(current++)] = rel.getSecondaryLink().getCodePage();
		}
		if ((rel.getTertiaryLink().available()) && (!isDbcsCodePage(rel.getTertiaryLink().getCodePage())) &&
				(!containsCodePage(rel.getTertiaryLink().getCodePage(), ordered, current)))
		{
			ordered[(current++)] = rel.getTertiaryLink().getCodePage();
		}
		// The compatible pass uses isCompatiblePair with the tertiary link's page as the
		// reference, so for a tertiary of 1251 the pages 28595, 20866 and 21866 come before other
		// pages outside the set.
		if (codePages != null)
		{
			for (int i = 0; i < codePages.length; i++)
			{
				if ((isDbcsCodePage(codePages[i])) || (containsCodePage(codePages[i], ordered, current)) ||
						(!isCompatiblePair(codePages[i], rel.getTertiaryLink().getCodePage())))
				{
					continue;
				}
				ordered[(current++)] = codePages[i];
			}

		}
		else
		{
			// Masking with 0xFFFF keeps only the low 16 bits of each entry's codePage, the same
			// masking used wherever CodePageList entries are compared.
			for (int i = 0; i < CodePageList.entries.length; i++)
			{
				if ((isDbcsCodePage(CodePageList.entries[i].codePage & 0xFFFF)) ||
						(containsCodePage(CodePageList.entries[i].codePage & 0xFFFF, ordered, current)) ||
						(!isCompatiblePair(CodePageList.entries[i].codePage & 0xFFFF, rel.getTertiaryLink()
								.getCodePage())))
				{
					continue;
				}
				ordered[(current++)] = (CodePageList.entries[i].codePage & 0xFFFF);
			}
		}

		// Pages outside the set that failed the compatibility test land here, still in list order
		// and still ahead of every page inside the set.
		if (codePages != null)
		{
			for (int i = 0; i < codePages.length; i++)
			{
				if ((isDbcsCodePage(codePages[i])) || (containsCodePage(codePages[i], ordered, current)))
				{
					continue;
				}
				ordered[(current++)] = codePages[i];
			}

		}
		else
		{
			for (int i = 0; i < CodePageList.entries.length; i++)
			{
				if ((isDbcsCodePage(CodePageList.entries[i].codePage & 0xFFFF)) ||
						(containsCodePage(CodePageList.entries[i].codePage & 0xFFFF, ordered, current)))
				{
					continue;
				}
				ordered[(current++)] = (CodePageList.entries[i].codePage & 0xFFFF);
			}
		}

		// Links inside the isDbcsCodePage set are held back until all pages outside it have been
		// placed.
		if ((rel.getPrimaryLink().available()) && (isDbcsCodePage(rel.getPrimaryLink().getCodePage())) &&
				(!containsCodePage(rel.getPrimaryLink().getCodePage(), ordered, current)))
		{
			ordered[(current++)] = rel.getPrimaryLink().getCodePage();
		}
		if ((rel.getSecondaryLink().available()) && (isDbcsCodePage(rel.getSecondaryLink().getCodePage())) &&
				(!containsCodePage(rel.getSecondaryLink().getCodePage(), ordered, current)))
		{
			ordered[(current++)] = rel.getSecondaryLink().getCodePage();
		}
		if ((rel.getTertiaryLink().available()) && (isDbcsCodePage(rel.getTertiaryLink().getCodePage())) &&
				(!containsCodePage(rel.getTertiaryLink().getCodePage(), ordered, current)))
		{
			ordered[(current++)] = rel.getTertiaryLink().getCodePage();
		}
		if (codePages != null)
		{
			for (int i = 0; i < codePages.length; i++)
			{
				if ((!isDbcsCodePage(codePages[i])) || (containsCodePage(codePages[i], ordered, current)) ||
						(!isCompatiblePair(codePages[i], rel.getTertiaryLink().getCodePage())))
				{
					continue;
				}
				ordered[(current++)] = codePages[i];
			}

		}
		else
		{
			for (int i = 0; i < CodePageList.entries.length; i++)
			{
				if ((!isDbcsCodePage(CodePageList.entries[i].codePage & 0xFFFF)) ||
						(containsCodePage(CodePageList.entries[i].codePage & 0xFFFF, ordered, current)) ||
						(!isCompatiblePair(CodePageList.entries[i].codePage & 0xFFFF, rel.getTertiaryLink()
								.getCodePage())))
				{
					continue;
				}
				ordered[(current++)] = (CodePageList.entries[i].codePage & 0xFFFF);
			}
		}

		// The last pass has no filter, so every candidate ends up in the result exactly once,
		// after the ordered groups.
		if (codePages != null)
		{
			for (int i = 0; i < codePages.length; i++)
			{
				if (containsCodePage(codePages[i], ordered, current))
				{
					continue;
				}
				ordered[(current++)] = codePages[i];
			}

		}
		else
		{
			for (int i = 0; i < CodePageList.entries.length; i++)
			{
				if (containsCodePage(CodePageList.entries[i].codePage & 0xFFFF, ordered, current))
				{
					continue;
				}
				ordered[(current++)] = (CodePageList.entries[i].codePage & 0xFFFF);
			}
		}

		// With no caller list there is nothing to compare against, so the built array is returned.
		if (codePages == null)
		{
			return ordered;
		}
		// the caller's array is returned when the order did not change
		for (int i = 0; i < codePages.length; i++)
		{
			if (ordered[i] != codePages[i])
			{
				return ordered;
			}

		}

		return codePages;
	}

	/**
	 * Linear search of the first length slots; a length of 0 always returns false.
	 */
	private static boolean containsCodePage(int code, int[] candidates, int length)
	{
		for (int i = 0; i < length; i++)
		{
			if (candidates[i] == code)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * These nine pages are moved behind all others by orderCodePages, and only matched against a
	 * tertiary page by the pairs listed in isCompatiblePair.
	 */
	private static boolean isDbcsCodePage(int codePage)
	{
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
	 * Not symmetric: second is the reference page (the tertiary link) and first the candidate.
	 * Equal values always match; isCompatiblePair(28592, 1250) is true but isCompatiblePair(1250,
	 * 28592) is false, since only the listed pairs count.
	 */
	private static boolean isCompatiblePair(int first, int second)
	{
		if (second == first)
		{
			return true;
		}
		if ((second == 1250) && (first == 28592))
		{
			return true;
		}
		if ((second == 1251) &&
				((first == 28595) || (first == 20866) || (first == 21866)))
		{
			return true;
		}
		if ((second == 1252) && ((first == 28591) || (first == 28605)))
		{
			return true;
		}
		if ((second == 1253) && (first == 28597))
		{
			return true;
		}
		if ((second == 1254) && (first == 28599))
		{
			return true;
		}
		if ((second == 1255) && (first == 38598))
		{
			return true;
		}
		if ((second == 1256) && (first == 28596))
		{
			return true;
		}
		if ((second == 1257) && (first == 28594))
		{
			return true;
		}
		if ((second == 932) && ((first == 50220) || (first == 51932)))
		{
			return true;
		}
		if ((second == 949) && ((first == 50225) || (first == 51949)))
		{
			return true;
		}

		return (second == 936) && (first == 52936);
	}

	/**
	 * Fills a fresh table in a fixed order of passes; each pass relies on the maps and links left
	 * by the ones before it. A non-null header names the entry that becomes primaryRecord, looked
	 * up in the ignore-case name map.
	 */
	private static CodePageTable buildTable(String header)
	{
		TreeNode record = null;
		TreeNode ascii = null;
		CodePageInfo info = null;


		// Inline data consumed by the passes below; each loop walks its array once in declaration
		// order.
		CodePageResolver.CodePageRecord[] codePageRecords = {};
		// Pairs a code page with an entry name; applied in the last linking pass, so each match
		// replaces that info's earlier fallback entry.
		CodePageResolver.CodePageIdRecord[] codePageIdRecords = {new CodePageIdRecord(37, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(437, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(860, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(861, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(863, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(1141, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(1144, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(1145, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(1146, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(1147, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(1149, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(10010, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(10017, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(10079, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(10082, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20106, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20107, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20108, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20127, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20273, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20280, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20284, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20285, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20297, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20866, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20871, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(20880, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(21866, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(57003, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(57004, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(57005, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(57008, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(57009, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(57010, StringDecryptor.decrypt(new byte[]{})), new CodePageIdRecord(57011, StringDecryptor.decrypt(new byte[]{}))};

		// Each alias gives an entry name, an id for the primary link and a code page for the
		// secondary link; applied after the code page and name alias passes.
		CodePageResolver.AliasRecord[] aliasRecords = {new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 28605, 28605), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 28603, 28603), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 28603, 28603), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 21866, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 1251, 1251), new CodePageResolver.AliasRecord(StringDecryptor.decrypt(new byte[]{}), 65001, 65001)};

		NameAliasRecord[] nameAliasRecords = {};

		CodePageResolver.CharsetRecord[] charsetRecords = {};

		CodePageTable set = new CodePageTable();
		// The same sources array is walked three times; the later passes call get_Item with each
		// source id and so depend on the first pass having registered every one.
		CalendarProvider[] sources = CalendarProvider.getProviders(CollationTables.collationTableFirst);

		for (CalendarProvider source : sources)
		{
			// A one-element array serves as the out parameter of tryGetValue; when a match is
			// found it holds the existing entry.
			TreeNode[] recOut = {record};
			// A repeated source id reuses the first entry, so only the first occurrence sets name,
			// value and converter.
			if (!set.entriesById.tryGetValue(Integer.valueOf(source.getId()), recOut))
			{
				record = recOut[0]; record = new TreeNode(source.getId(), source.getName());
				set.entriesById.addItem(Integer.valueOf(source.getId()), record);
				record.setName(source.getDisplayName());
				record.setValue(source.getValue());
				record.setConverter(source);
				if (source.getId() == 127)
					ascii = record;
			}
			else
				record = recOut[0];
			// A later source with the same name but another id does not replace the first mapping.
			if (!set.entriesByName.containsKey(source.getName()))
				set.entriesByName.addItem(source.getName(), record);
		}
		// Charset entries take their description as both name and value; an id already created by
		// a source is reused and left unchanged.
		for (CharsetRecord charsetRecord : charsetRecords)
		{
			TreeNode[] recOut = {record};
			if (!set.entriesById.tryGetValue(Integer.valueOf(charsetRecord.getId()), recOut))
			{
				record = recOut[0]; record = new TreeNode(charsetRecord.getId(), charsetRecord.getName());
				set.entriesById.addItem(Integer.valueOf(charsetRecord.getId()), record);
				record.setName(charsetRecord.getDescription());
				record.setValue(charsetRecord.getDescription());
			}
			else
			{
				record = recOut[0];
			}

			if (!set.entriesByName.containsKey(charsetRecord.getName()))
			{
				set.entriesByName.addItem(charsetRecord.getName(), record);
			}

		}

		set.asciiRecord = ascii;

		// Parents are resolved in a separate pass so that a parent appearing later in sources is
		// already registered. An entry with no parent, or whose parent id is missing, becomes its
		// own parent; the later record != getParent() checks rely on this.
		for (CalendarProvider source : sources)
		{
			record = set.entriesById.get_Item(source.getId());

			if (source.getParent() != null)
			{
				TreeNode[] recOut = {null};
				boolean found = set.entriesById.tryGetValue(source.getParent().getId(), recOut);
				TreeNode parent = recOut[0];
				if (found)
				{
					record.setParent(parent);
				}
				else
				{
					record.setParent(record);
				}
			}
			else
			{
				record.setParent(record);
			}
		}

		// Only charset entries still without a parent are handled, so a parent set by the source
		// pass is kept; the alias is looked up by name, falling back to the entry itself.
		for (CharsetRecord report : charsetRecords)
		{
			record = set.entriesById.get_Item(report.getId());
			if (record.getParent() == null)
			{
				if (report.getAlias() != null)
				{
					TreeNode[] recOut = {(TreeNode) null};
					boolean found = set.entriesByName.tryGetValue(report.getAlias(), recOut);
					TreeNode parent = recOut[0];
					if (found)
					{
						record.setParent(parent);
					}
					else
					{
						record.setParent(record);
					}
				}
				else
				{
					record.setParent(record);
				}
			}
		}

		// One CodePageInfo per code page, with fallback enabled when the page matches the low 16
		// bits of some CodePageList entry; repeated code pages reuse the first info.
		EncodingDescriptor[] encodings = InternalBridge.getEnumValues();
		for (EncodingDescriptor encoding : encodings)
		{
			CodePageInfo[] infoOut = {info};
			if (!set.recordsById.tryGetValue(Integer.valueOf(encoding.getCodePage()), infoOut))
			{
				info = infoOut[0]; info = new CodePageInfo(encoding.getCodePage(), encoding.getName());

				info.setDescription(encoding.getDescription());
				for (int i = 0; i < CodePageList.entries.length; i++)
				{
					if (((CodePageList.entries[i].codePage & 0xFFFF) == encoding.getCodePage()))
					{
						info.setFallbackEnabled(true);
						break;
					}
				}
				set.recordsById.addItem(Integer.valueOf(encoding.getCodePage()), info);
			}
			else
			{
				info = infoOut[0];
			}

			// Each encoding name maps to the info of its code page, the first registration for a
			// name winning.
			if (!set.recordsByName.containsKey(encoding.getName()))
			{
				set.recordsByName.addItem(encoding.getName(), info);
			}

		}

		// A record with code page 0 is not keyed: id 1200 with an ascii entry reuses that entry,
		// otherwise a new unregistered node with id 0 is parented to ascii. Any other code page
		// finds its entry by id, then by alias, or creates and registers one under both.
		for (CodePageRecord cpRecord : codePageRecords)
		{
			if (cpRecord.getCodePage() == 0)
			{
				if ((cpRecord.getId() == 1200) && ascii != null)
					record = ascii;
				else
					(record = new TreeNode(0, null)).setParent(ascii);
				record.setName(cpRecord.getDescription());
			}
			else
			{
				TreeNode[] recOut = {record};
				if ((set.entriesById.tryGetValue(Integer.valueOf(cpRecord.getCodePage()), recOut)) ||
						(set.entriesByName.tryGetValue(cpRecord.getAlias(), recOut)))
				{
					record = recOut[0];
				}
				else
				{
					record = recOut[0]; record = new TreeNode(cpRecord.getCodePage(), cpRecord.getAlias());
					set.entriesById.addItem(Integer.valueOf(cpRecord.getCodePage()), record);

					set.entriesByName.addItem(cpRecord.getAlias(), record);
				}
			}
			// Finds or creates the info for the record's id; a new one gets fallback enabled and
			// is registered under its charset name and code page.
			CodePageInfo[] infoOut = {info};
			CodePageInfo temp;
			if (!set.recordsById.tryGetValue(Integer.valueOf(cpRecord.getId()), infoOut))
			{
				temp = infoOut[0]; temp = new CodePageInfo(cpRecord.getId(), cpRecord.getName());
				temp.setFallbackEnabled(true);
				set.recordsByName.addItem(temp.getCharsetName(), temp);

				set.recordsById.addItem(Integer.valueOf(temp.getCodePage()), temp);
			}
			else
			{
				temp = infoOut[0];
			}

			// The entry and the info are linked both ways: the info becomes the entry's tertiary
			// link and the entry becomes the info's fallback, which later passes read through
			// getFallback().
			temp.markFinished();

			record.setTertiaryLink(temp);

			temp.setFallback(record);

			infoOut[0] = temp;

			CodePageInfo linkInfo;
			// tryGetValue overwrites infoOut, so the earlier value does not carry over. The
			// primary link is the info for flags, or the record's own info when flags is not a
			// known page.
			if (!set.recordsById.tryGetValue(Integer.valueOf(cpRecord.getFlags()), infoOut))
			{
				linkInfo = infoOut[0]; linkInfo = set.recordsById.get_Item(cpRecord.getId());
			}
			else
			{
				linkInfo = infoOut[0];
			}

			record.setPrimaryLink(linkInfo);

			infoOut[0] = linkInfo;

			// The secondary link uses the same rule with fallbackId.
			if (!set.recordsById.tryGetValue(Integer.valueOf(cpRecord.getFallbackId()), infoOut))
			{
				linkInfo = infoOut[0]; linkInfo = set.recordsById.get_Item(cpRecord.getId());
			}
			else
			{
				linkInfo = infoOut[0];
			}

			record.setSecondaryLink(linkInfo);
		}

		// An unknown name is mapped to the info for the id when that id exists. A known name is
		// remapped only when it points at a different code page and the id exists.
		for (NameAliasRecord nameAliasRecord : nameAliasRecords)
		{
			CodePageInfo[] infoOut = {info};

			if (!set.recordsByName.tryGetValue(nameAliasRecord.getName(), infoOut))
			{
				CodePageInfo detailInfo = infoOut[0]; infoOut[0] = detailInfo;

				if (set.recordsById.tryGetValue(nameAliasRecord.getId(), infoOut))
				{
					detailInfo = infoOut[0];
					set.recordsByName.addItem(nameAliasRecord.getName(), detailInfo);
				}
				else
				{
					detailInfo = infoOut[0];
				}
			}
			else
			{
				// flag is 1 only when the current mapping's code page differs and the id lookup
				// succeeds, in which case infoOut[0] already holds the replacement info.
				CodePageInfo detailInfo = infoOut[0]; int flag = (infoOut[0].getCodePage() != nameAliasRecord.getId()) && (set.recordsById.tryGetValue(Integer.valueOf(nameAliasRecord.getId()), infoOut)) ? 1 : 0; detailInfo = infoOut[0];
				if (flag != 0)
					set.recordsByName.set_Item(nameAliasRecord.getName(), detailInfo);
			}
		}

		// Names not in entriesByName are ignored. For a match, each link is replaced only when its
		// id exists in recordsById, so an unknown id leaves that link as it was.
		for (AliasRecord aliasRecord : aliasRecords)
		{
			TreeNode[] recOut = {record};
			if (set.entriesByName.tryGetValue(aliasRecord.getName(), recOut))
			{
				record = recOut[0];
				CodePageInfo[] infoOut = {info}; CodePageInfo detailInfo = info;

				if (set.recordsById.tryGetValue(aliasRecord.getId(), infoOut))
				{
					detailInfo = infoOut[0];
					record.setPrimaryLink(detailInfo);
				}
				if (set.recordsById.tryGetValue(aliasRecord.getCodePage(), infoOut))
				{
					detailInfo = infoOut[0];
					record.setSecondaryLink(detailInfo);
				}
			}
			else
			{
				record = recOut[0];
			}

		}

		// Sources still without a tertiary link take the provider's code page, kept only when it
		// is above 500 and equals some code page record id, otherwise 1200. Example: 400 becomes
		// 1200; 1251 stays 1251 only if a record has id 1251.
		for (CalendarProvider source : sources)
		{
			record = set.entriesById.get_Item(source.getId());

			if (record.getTertiaryLink() == null)
			{
				int id = source.getCodePageSettings().getCodePage();
				if (id > 500)
				{
					boolean flag = false;

					for (CodePageRecord codePageRecord : codePageRecords)
					{
						if (id == codePageRecord.getId())
						{
							flag = true;
							break;
						}
					}
					if (!flag)
					{
						id = 1200;
					}
				}
				else
				{
					id = 1200;
				}
				CodePageInfo detail = set.recordsById.get_Item(id);

				record.setTertiaryLink(detail);

				// A child sharing its parent's tertiary link takes both of the parent's links,
				// overwriting any it had; the parent's links must already be set.
				if ((record != record.getParent()) && (record.getTertiaryLink() == record.getParent().getTertiaryLink()))
				{
					record.setPrimaryLink(record.getParent().getPrimaryLink());

					record.setSecondaryLink(record.getParent().getSecondaryLink());
				}

				// Any link still null is copied from the entry that the chosen info names as its
				// fallback.
				if (record.getPrimaryLink() == null)
				{
					record.setPrimaryLink(detail.getFallback().getPrimaryLink());
				}
				if (record.getSecondaryLink() == null)
				{
					record.setSecondaryLink(detail.getFallback().getSecondaryLink());
				}
			}
		}
		// Unlike the source pass, the code page is used as is, the flags and fallbackId links come
		// first, and the parent only fills links that are still null.
		for (CharsetRecord charsetRecord : charsetRecords)
		{
			record = set.entriesById.get_Item(charsetRecord.getId());

			if (record.getTertiaryLink() == null)
			{
				int id = charsetRecord.getCodePage();
				CodePageInfo detail = set.recordsById.get_Item(id);

				record.setTertiaryLink(detail);

				CodePageInfo link = null;
				CodePageInfo[] infoOut = {link};

				if (set.recordsById.tryGetValue(charsetRecord.getFlags(), infoOut))
				{
					link = infoOut[0];
					record.setPrimaryLink(link);
				}
				if (set.recordsById.tryGetValue(charsetRecord.getFallbackId(), infoOut))
				{
					link = infoOut[0];
					record.setSecondaryLink(link);
				}

				if ((record != record.getParent()) && (record.getTertiaryLink() == record.getParent().getTertiaryLink()))
				{
					if (record.getPrimaryLink() == null)
					{
						record.setPrimaryLink(record.getParent().getPrimaryLink());
					}
					if (record.getSecondaryLink() == null)
					{
						record.setSecondaryLink(record.getParent().getSecondaryLink());
					}
				}

				if (record.getPrimaryLink() == null)
				{
					record.setPrimaryLink(detail.getFallback().getPrimaryLink());
				}
				if (record.getSecondaryLink() == null)
				{
					record.setSecondaryLink(detail.getFallback().getSecondaryLink());
				}
			}
		}

		// Infos still without a fallback entry borrow one: if the encoding loads, the id from
		// InternalBridge.getLength is used when it matches a code page record id; otherwise, or if
		// loading fails, 1200 is used.
		for (EncodingDescriptor encoding : encodings)
		{
			info = set.recordsById.get_Item(encoding.getCodePage());

			if (info.getFallback() == null)
			{
				EncodingInstance encodingIns = null;
				int id = 1200;
				EncodingInstance[] encodingInsOut = {encodingIns};

				if (info.tryLoadEncoding(encodingInsOut))
				{
					encodingIns = encodingInsOut[0];

					id = InternalBridge.getLength(encodingIns);
					boolean flag = false;

					for (CodePageRecord codePageRecord : codePageRecords)
					{
						if (id == codePageRecord.getId())
						{
							flag = true;
							break;
						}
					}
					if (!flag)
					{
						id = 1200;
					}
				}

				info.setFallback(set.recordsById.get_Item(Integer.valueOf(id)).getFallback());
			}
		}

		// Applied last, so an id record replaces any fallback chosen above, but only when both the
		// code page and the name are known.
		for (CodePageIdRecord codePageIdRecord : codePageIdRecords)
		{
			CodePageInfo[] infoOut = {info};
			TreeNode[] recOut = {record};

			if ((set.recordsById.tryGetValue(Integer.valueOf(codePageIdRecord.getId()), infoOut)) &&
					(set.entriesByName.tryGetValue(codePageIdRecord.getName(), recOut)))
			{
				info = infoOut[0];
				record = recOut[0];
				info.setFallback(record);
			}
		}

		// The && short-circuits: when the primary provider's id is found the secondary is not
		// tried, and recOut[0] holds whichever entry was found. If neither is found, the entry
		// with id 1033 is used.
		TreeNode[] recOut = {set.primaryRecord};

		if ((!set.entriesById.tryGetValue(Integer.valueOf(CalendarProvider.getPrimary().getId()), recOut)) &&
				(!set.entriesById.tryGetValue(Integer.valueOf(CalendarProvider.getSecondary().getId()), recOut)))
		{
			set.primaryRecord = recOut[0];
			set.primaryRecord = set.entriesById.get_Item(Integer.valueOf(1033));
		}
		else
		{
			set.primaryRecord = recOut[0];
		}

		// An explicit header wins over the provider choice.
		if (header != null)
		{
			set.primaryRecord = set.entriesByName.get_Item(header);
		}

		// The order is computed over the full CodePageList and given to the ascii entry before
		// computeTable runs, so computeTable sees a finished table; these steps must stay last.
		set.codePageOrder = orderCodePages(set.primaryRecord, null);
		ascii.setTable(set.codePageOrder);
		set.primaryRecord.computeTable(set);

		return set;
	}

	/**
	 * id keys entriesById and name entriesByName; codePage gives the tertiary link, flags and
	 * fallbackId the primary and secondary links, alias the parent's name, and description the
	 * entry's name and value.
	 */
	private static class CharsetRecord extends ValueType
	{
		private int id;
		private String name;
		private int codePage;
		private int flags;
		private int fallbackId;
		private String alias;
		private String description;

		public CharsetRecord()
		{
		}

		public CharsetRecord(int id, String name, int codePage, int flags, int fallbackId, String alias, String description)
		{
			this.id = id;
			this.name = name;
			this.codePage = codePage;
			this.flags = flags;
			this.fallbackId = fallbackId;
			this.alias = alias;
			this.description = description;
		}

		public int getId()
		{
			return this.id;
		}

		public String getName() {
			return this.name;
		}

		public int getCodePage() {
			return this.codePage;
		}

		public int getFlags() {
			return this.flags;
		}

		public int getFallbackId() {
			return this.fallbackId;
		}
		public String getAlias() {
			return this.alias;
		}

		public String getDescription() {
			return this.description;
		}

		/**
		 * Copies every field; the strings are shared, which is harmless since they are immutable.
		 */
		public void copyInto(CodePageResolver.CharsetRecord target)
		{
			target.id = this.id;
			target.name = this.name;
			target.codePage = this.codePage;
			target.flags = this.flags;
			target.fallbackId = this.fallbackId;
			target.alias = this.alias;
			target.description = this.description;
		}

		public CodePageResolver.CharsetRecord copy()
		{
			CodePageResolver.CharsetRecord target = new CodePageResolver.CharsetRecord();
			copyInto(target);
			return target;
		}

		/**
		 * clone and Clone both return a fresh copy built by copy().
		 */
		@Override
		public final Object clone()
		{
			return copy();
		}

		/**
		 * Compares all seven fields, strings null-safely, the same fields that hashCode mixes.
		 */
		private boolean fieldsEqual(CodePageResolver.CharsetRecord other)
		{
			return (other.id == this.id) && (ObjectHelper.equalsNullSafe(other.name, this.name)) &&
					(other.codePage == this.codePage) && (other.flags == this.flags) &&
					(other.fallbackId == this.fallbackId) && (ObjectHelper.equalsNullSafe(other.alias, this.alias)) &&
					(ObjectHelper.equalsNullSafe(other.description, this.description));
		}

		/**
		 * Mixes all seven fields with a multiplier of 31, null strings counting as 0, so records
		 * that are equal always hash alike.
		 */
		public int hashCode()
		{
			int prime = 31;
			int result = 1;

			result = 31 * result +
					(this.description == null ? 0 : this.description.hashCode());

			result = 31 * result + this.id;

			result = 31 * result + this.flags;

			result = 31 * result + (this.name == null ? 0 : this.name.hashCode());

			result = 31 * result + (this.alias == null ? 0 : this.alias.hashCode());

			result = 31 * result + this.fallbackId;

			return 31 * result + this.codePage;
		}

		/**
		 * Identical references are equal; any other type is unequal; otherwise every field is
		 * compared.
		 */
		public boolean equals(Object obj)
		{
			assert (obj != null);
			if (ObjectHelper.sameReference(null, obj)) {
				return false;
			}
			if (ObjectHelper.sameReference(this, obj)) {
				return true;
			}
			if ((obj instanceof CodePageResolver.CharsetRecord))
				return fieldsEqual((CodePageResolver.CharsetRecord)obj);
			return false;
		}

		@Override
		public final Object Clone()
		{
			return copy();
		}
	}

	/**
	 * id is looked up in recordsById and name in entriesByName; when both are found, that entry
	 * becomes the info's fallback.
	 */
	private static class CodePageIdRecord extends ValueType
	{
		private int id;
		private String name;

		public CodePageIdRecord()
		{
		}

		public CodePageIdRecord(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		public int getId()
		{
			return this.id;
		}

		public String getName() {
			return this.name;
		}

		public void copyInto(CodePageResolver.CodePageIdRecord target) {
			target.id = this.id;
			target.name = this.name;
		}

		public CodePageResolver.CodePageIdRecord copy()
		{
			CodePageResolver.CodePageIdRecord target = new CodePageResolver.CodePageIdRecord();
			copyInto(target);
			return target;
		}

		@Override
		public final Object clone()
		{
			return copy();
		}

		/**
		 * Both fields must match, the name null-safely.
		 */
		private boolean fieldsEqual(CodePageResolver.CodePageIdRecord other)
		{
			return (other.id == this.id) && (ObjectHelper.equalsNullSafe(other.name, this.name));
		}

		/**
		 * Combines id and then name with a multiplier of 31; a null name counts as 0.
		 */
		public int hashCode()
		{
			int prime = 31;
			int result = 1;

			result = 31 * result + this.id;

			return 31 * result + (this.name == null ? 0 : this.name.hashCode());
		}

		public boolean equals(Object obj)
		{
			assert (obj != null);
			if (ObjectHelper.sameReference(null, obj)) {
				return false;
			}
			if (ObjectHelper.sameReference(this, obj)) {
				return true;
			}
			if ((obj instanceof CodePageResolver.CodePageIdRecord))
				return fieldsEqual((CodePageResolver.CodePageIdRecord)obj);
			return false;
		}

		@Override
		public final Object Clone()
		{
			return copy();
		}
	}

	/**
	 * id is the code page of the info linked as tertiary; a codePage of 0 means the entry is not
	 * keyed by number; alias is the entry name; flags and fallbackId are the ids of the primary
	 * and secondary links.
	 */
	private static class CodePageRecord extends ValueType
	{
		private int id;
		private String name;
		private int codePage;
		private String alias;
		private int flags;
		private int fallbackId;
		private String description;

		public CodePageRecord()
		{
		}

		public CodePageRecord(int id, String name, int codePage, String alias, int flags, int fallbackId, String description)
		{
			this.id = id;
			this.name = name;
			this.codePage = codePage;
			this.alias = alias;
			this.flags = flags;
			this.fallbackId = fallbackId;
			this.description = description;
		}

		public int getId()
		{
			return this.id;
		}

		public String getName() {
			return this.name;
		}

		public int getCodePage() {
			return this.codePage;
		}

		public String getAlias() {
			return this.alias;
		}

		public int getFlags() {
			return this.flags;
		}

		public int getFallbackId() {
			return this.fallbackId;
		}

		public String getDescription() {
			return this.description;
		}

		public void copyInto(CodePageResolver.CodePageRecord target)
		{
			target.id = this.id;
			target.name = this.name;
			target.codePage = this.codePage;
			target.alias = this.alias;
			target.flags = this.flags;
			target.fallbackId = this.fallbackId;
			target.description = this.description;
		}

		public CodePageResolver.CodePageRecord copy()
		{
			CodePageResolver.CodePageRecord target = new CodePageResolver.CodePageRecord();
			copyInto(target);
			return target;
		}

		@Override
		public final Object clone()
		{
			return copy();
		}

		/**
		 * All seven fields must match; the strings are compared null-safely.
		 */
		private boolean fieldsEqual(CodePageResolver.CodePageRecord other)
		{
			return (other.id == this.id) && (ObjectHelper.equalsNullSafe(other.name, this.name)) &&
					(other.codePage == this.codePage) && (ObjectHelper.equalsNullSafe(other.alias, this.alias)) &&
					(other.flags == this.flags) && (other.fallbackId == this.fallbackId) &&
					(ObjectHelper.equalsNullSafe(other.description, this.description));
		}

		/**
		 * Mixes the same seven fields as fieldsEqual, in a different order, with multiplier 31.
		 */
		public int hashCode()
		{
			int prime = 31;
			int result = 1;

			result = 31 * result + this.id;

			result = 31 * result + (this.alias == null ? 0 : this.alias.hashCode());

			result = 31 * result +
					(this.description == null ? 0 : this.description.hashCode());

			result = 31 * result + this.codePage;

			result = 31 * result + this.flags;

			result = 31 * result + (this.name == null ? 0 : this.name.hashCode());

			return 31 * result + this.fallbackId;
		}

		public boolean equals(Object obj)
		{
			assert (obj != null);
			if (ObjectHelper.sameReference(null, obj)) {
				return false;
			}
			if (ObjectHelper.sameReference(this, obj)) {
				return true;
			}
			if ((obj instanceof CodePageResolver.CodePageRecord)) {
				return fieldsEqual((CodePageResolver.CodePageRecord)obj);
			}
			return false;
		}

		@Override
		public final Object Clone()
		{
			return copy();
		}
	}

	/**
	 * name selects an existing entry; id selects its new primary link and codePage its new
	 * secondary link.
	 */
	private static class AliasRecord extends ValueType
	{
		private String name;
		private int id;
		private int codePage;

		public AliasRecord()
		{
		}

		public AliasRecord(String name, int id, int codePage)
		{
			this.name = name;
			this.id = id;
			this.codePage = codePage;
		}

		public String getName()
		{
			return this.name;
		}

		public int getId() {
			return this.id;
		}

		public int getCodePage() {
			return this.codePage;
		}

		public void copyInto(CodePageResolver.AliasRecord target)
		{
			target.name = this.name;
			target.id = this.id;
			target.codePage = this.codePage;
		}

		public CodePageResolver.AliasRecord copy()
		{
			CodePageResolver.AliasRecord target = new CodePageResolver.AliasRecord();
			copyInto(target);
			return target;
		}

		@Override
		public final Object clone()
		{
			return copy();
		}

		/**
		 * Name, id and code page must all match.
		 */
		private boolean fieldsEqual(CodePageResolver.AliasRecord other)
		{
			return (ObjectHelper.equalsNullSafe(other.name, this.name)) && (other.id == this.id) &&
					(other.codePage == this.codePage);
		}

		public int hashCode()
		{
			int prime = 31;
			int result = 1;

			result = 31 * result + (this.name == null ? 0 : this.name.hashCode());

			result = 31 * result + this.id;

			return 31 * result + this.codePage;
		}

		public boolean equals(Object obj)
		{
			assert (obj != null);
			if (ObjectHelper.sameReference(null, obj)) {
				return false;
			}
			if (ObjectHelper.sameReference(this, obj)) {
				return true;
			}
			if ((obj instanceof CodePageResolver.AliasRecord))
				return fieldsEqual((CodePageResolver.AliasRecord)obj);
			return false;
		}

		@Override
		public final Object Clone()
		{
			return copy();
		}
	}

	/**
	 * name is looked up in recordsByName and id in recordsById; the pass that reads these records
	 * only ever adds or remaps name-to-info mappings.
	 */
	private static class NameAliasRecord extends ValueType
	{
		private String name;
		private int id;

		public NameAliasRecord()
		{
		}

		public NameAliasRecord(String name, int id)
		{
			this.name = name;
			this.id = id;
		}

		public String getName()
		{
			return this.name;
		}

		public int getId() {
			return this.id;
		}

		public void copyInto(NameAliasRecord target) {
			target.name = this.name;
			target.id = this.id;
		}

		public NameAliasRecord copy()
		{
			NameAliasRecord target = new NameAliasRecord();
			copyInto(target);
			return target;
		}

		@Override
		public final Object clone()
		{
			return copy();
		}

		/**
		 * Equal when the names match null-safely and the ids are equal.
		 */
		private boolean fieldsEqual(NameAliasRecord other)
		{
			return (ObjectHelper.equalsNullSafe(other.name, this.name)) && (other.id == this.id);
		}

		public int hashCode()
		{
			int prime = 31;
			int result = 1;

			result = 31 * result + this.id;

			return 31 * result + (this.name == null ? 0 : this.name.hashCode());
		}

		public boolean equals(Object obj)
		{
			assert (obj != null);
			if (ObjectHelper.sameReference(null, obj)) {
				return false;
			}
			if (ObjectHelper.sameReference(this, obj)) {
				return true;
			}
			if ((obj instanceof NameAliasRecord))
				return fieldsEqual((NameAliasRecord)obj);
			return false;
		}

		@Override
		public final Object Clone()
		{
			return copy();
		}
	}

	/**
	 * keyOf unboxes the key, so a null key throws NullPointerException in hashCode, while equals
	 * accepts nulls and treats two nulls as equal.
	 */
	private static class CodePageKeyComparer
			implements EqualityComparer
	{
		public boolean keysEqual(Integer left, Integer right)
		{
			return ObjectHelper.equalsNullSafe(left, right);
		}

		public int keyOf(Integer source)
		{
			return source.intValue();
		}

		/**
		 * The hash is the integer itself, so the key 1252 always hashes to 1252.
		 */
		@Override
		public int hashCode(Object obj0)
		{
			return keyOf((Integer)obj0);
		}

		@Override
		public boolean equals(Object obj0, Object obj1)
		{
			return keysEqual((Integer)obj0, (Integer)obj1);
		}
	}
}
