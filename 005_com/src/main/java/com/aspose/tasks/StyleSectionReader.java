/*
 * Fills a document with data from fixed-layout byte sections, one override of BaseRecordReader2
 * per section. Each method reads fields at set offsets of its section array s and stores them
 * through getDocument(). Primary and secondary items are handed to a RecordTableParser held in
 * converter. readSheetNames builds two DisplaySettings from the section. It then calls
 * loadDefaultStyle, which adds a third only when the cache returned by getCache2 holds the default
 * style id.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.numeric.ArrayConverter;
import com.aspose.tasks.private_.collections.generic.IDictionary;
import com.aspose.tasks.private_.decimal.ValueFilter;

class StyleSectionReader extends BaseRecordReader2
{
	/**
	 * One shared parser used by both readPrimaryItems and readSecondaryItems.
	 */
	private ColorReader converter = new RecordTableParser();

	StyleSectionReader(byte[] data, byte[] fieldMap, IDictionary<Integer, byte[]> fieldTable)
	{
		super(data, fieldMap, fieldTable);
	}

	@Override
	protected void readFilters(byte[] s)
	{
		// The record count is an unsigned short at byte 8, and records begin at byte 16, each
		// starting with its own size as a short.
		int numStyles = ArrayConverter.toUnsigned(ByteReader.readShort(s, 8), 8);
		int offset = 16;
		RecordParser reader = new DocumentHeaderParser(getDocument().getOwner());
		for (int i = 0;i < numStyles;i++)
		{
			int recordSize = ArrayConverter.toUnsigned(ByteReader.readShort(s, offset), 8);
			// A zero record size ends the list.
			if (recordSize == 0)
			{
				break;
			}

			// The record body is parsed from offset+4, with a length taken from the short at
			// offset+12.
			ExprNode lineStyle = reader.parseRecord(s, offset + 4, ArrayConverter.toUnsigned(ByteReader.readShort(s, offset + 12), 8));
			if (lineStyle != null)
			{
				FilterItem filter = new FilterItem();
				// Uids follow record position, not the number added: if record 0 parses to null,
				// the next filter still gets uid 2.
				filter.setUid(i + 1);
				filter.setOwner(lineStyle);
				getDocument().getFilters().add(filter);
			}

			offset += recordSize;
		}

	}

	@Override
	protected void readPrimaryItems(byte[] s)
	{
		getDocument().setFirstItems(converter.parseItems(s));
	}

	@Override
	protected void readSecondaryItems(byte[] s)
	{
		getDocument().setSecondItems(converter.parseSubItems(s));
	}

	@Override
	protected void readNumberFormats(byte[] s)
	{
		// Thirteen entries at offsets 99 to 219 in steps of 10. They are added in offset order,
		// not in order of the second argument, which covers 0 to 14 without 5 and 6.
		getDocument().getResolvedRefs().add(readCellStyle(s, 99, 3));
		getDocument().getResolvedRefs().add(readCellStyle(s, 109, 4));
		getDocument().getResolvedRefs().add(readCellStyle(s, 119, 7));
		getDocument().getResolvedRefs().add(readCellStyle(s, 129, 8));
		getDocument().getResolvedRefs().add(readCellStyle(s, 139, 1));
		getDocument().getResolvedRefs().add(readCellStyle(s, 149, 2));
		getDocument().getResolvedRefs().add(readCellStyle(s, 159, 0));
		getDocument().getResolvedRefs().add(readCellStyle(s, 169, 9));
		getDocument().getResolvedRefs().add(readCellStyle(s, 179, 13));
		getDocument().getResolvedRefs().add(readCellStyle(s, 189, 14));
		getDocument().getResolvedRefs().add(readCellStyle(s, 199, 10));
		getDocument().getResolvedRefs().add(readCellStyle(s, 209, 11));
		getDocument().getResolvedRefs().add(readCellStyle(s, 219, 12));
	}

	@Override
	protected void readDocumentSettings(byte[] s)
	{
		// Base settings are read first; the date fields below are then set on the document's
		// DateFieldSettings.
		super.readDocumentSettings(s);
		DateFieldSettings settings = getDocument().getDateSettings();
		// Bytes 64 to 71 alternate: even offsets go through FontCodeMap to a source, and odd
		// offsets are stored as plain numbers.
		settings.setDateSource(FontCodeMap.fromByte(ArrayConverter.toUnsigned(s[64], 6)).toSource());
		settings.setYear(ArrayConverter.toUnsigned(s[65], 6));
		settings.setDateFormat(FontCodeMap.fromByte(ArrayConverter.toUnsigned(s[66], 6)).toSource());
		settings.setDay(ArrayConverter.toUnsigned(s[67], 6));
		settings.setTimeSource(FontCodeMap.fromByte(ArrayConverter.toUnsigned(s[68], 6)).toSource());
		settings.setMonth(ArrayConverter.toUnsigned(s[69], 6));
		settings.setTimeFormat(FontCodeMap.fromByte(ArrayConverter.toUnsigned(s[70], 6)).toSource());
		settings.setHour(ArrayConverter.toUnsigned(s[71], 6));
		int count = ArrayConverter.toUnsigned(ByteReader.readShort(s, 50), 8);
		if (count > 0)
		{
			int index = 72;
			// Dates are 2 bytes apart from byte 72. A count of 3 reads 72, 74 and 76, and the loop
			// also stops when index reaches s.length.
			for (int i = 0;i < count && index < s.length;i++, index += 2)
			{
				settings.getSettingsList().add(ByteReader.readDate(s, index, getDocument().getOwner()).toValue());
			}

		}

	}

	@Override
	protected void readSharedStrings(byte[] s)
	{
		// Only whole 16-byte entries are read: a 40-byte section yields 2 entries, and the last 8
		// bytes are ignored.
		int itemCount = s.length / 16;
		int index = 0;
		for (int i = 0;i < itemCount;i++)
		{
			getDocument().getEntries().add(readExtendedFormat(s, index));
			index += 16;
		}

	}

	@Override
	protected void readStyles(byte[] s)
	{
		// Seventeen reads at offsets 26 to 90 in steps of 4, each with its own second argument,
		// added in offset order.
		getDocument().getFonts().add(readBorderStyle(s, 26, 12));
		getDocument().getFonts().add(readBorderStyle(s, 30, 0));
		getDocument().getFonts().add(readBorderStyle(s, 34, 2));
		getDocument().getFonts().add(readBorderStyle(s, 38, 1));
		getDocument().getFonts().add(readBorderStyle(s, 42, 5));
		getDocument().getFonts().add(readBorderStyle(s, 46, 3));
		getDocument().getFonts().add(readBorderStyle(s, 50, 9));
		getDocument().getFonts().add(readBorderStyle(s, 54, 8));
		getDocument().getFonts().add(readBorderStyle(s, 58, 15));
		getDocument().getFonts().add(readBorderStyle(s, 62, 16));
		getDocument().getFonts().add(readBorderStyle(s, 66, 17));
		getDocument().getFonts().add(readBorderStyle(s, 70, 13));
		getDocument().getFonts().add(readBorderStyle(s, 74, 14));
		getDocument().getFonts().add(readBorderStyle(s, 78, 18));
		getDocument().getFonts().add(readBorderStyle(s, 82, 19));
		getDocument().getFonts().add(readBorderStyle(s, 86, 20));
		getDocument().getFonts().add(readBorderStyle(s, 90, 7));
		// Removes every null entry from the font list, whether it came from these reads or was
		// already there.
		getDocument().getFonts().<FontSettings>removeMatching(new ValueFilter<FontSettings>()
		{
			@Override
			public boolean test(FontSettings e)
			{
				return (e == null);
			}
		});
	}

	@Override
	protected void readSheetNames(byte[] s)
	{
		byte flag = s[228];
		DisplaySettings primary = new DisplaySettings();
		// Flag byte 228 is shared: bits 1 and 8 feed the primary settings, and bits 2 and 16 feed
		// the secondary settings.
		primary.setShowGrid((ArrayConverter.toUnsigned(flag, 6) & 1) != 0);
		primary.setHighlighted((ArrayConverter.toUnsigned(flag, 6) & 8) != 0);
		primary.setUnit(ArrayConverter.toUnsigned(s[242], 6));
		primary.setCount(ArrayConverter.toUnsigned(s[246], 6));
		primary.setSpacing(ArrayConverter.toUnsigned(ByteReader.readShort(s, 250), 8));
		// Byte 256 is shifted down by 32 before clampIndex, so a stored 35 is passed as 3.
		primary.setAlignment(clampIndex(ArrayConverter.toUnsigned(s[256], 6) - 32));
		getDocument().addPrimaryDisplay(primary);
		DisplaySettings secondary = new DisplaySettings();
		secondary.setShowGrid((ArrayConverter.toUnsigned(flag, 6) & 2) != 0);
		secondary.setHighlighted((ArrayConverter.toUnsigned(flag, 6) & 16) != 0);
		secondary.setUnit(ArrayConverter.toUnsigned(s[244], 6));
		secondary.setCount(ArrayConverter.toUnsigned(s[248], 6));
		secondary.setSpacing(ArrayConverter.toUnsigned(ByteReader.readShort(s, 252), 8));
		// The secondary settings read from the odd-numbered neighbours of the primary offsets, and
		// take alignment from byte 254 rather than 256.
		secondary.setAlignment(clampIndex(ArrayConverter.toUnsigned(s[254], 6) - 32));
		getDocument().addSecondaryDisplay(secondary);
		// Runs last, so the display from the default style is added after the primary and
		// secondary ones.
		loadDefaultStyle();
	}

	@Override
	protected void readTheme(byte[] s)
	{
		// Reads single bytes up to index 1188, so the theme section must be at least 1189 bytes
		// long.
		getDocument().setPrimaryFlag(ArrayConverter.toUnsigned(s[1156], 6) != 0);
		getDocument().setSecondaryFlag(ArrayConverter.toUnsigned(s[1158], 6) != 0);
		getDocument().setTertiaryFlag(ArrayConverter.toUnsigned(s[1160], 6) != 0);
		getDocument().setQuaternaryFlag(ArrayConverter.toUnsigned(s[1186], 6) != 0);
		getDocument().setQuinaryFlag(ArrayConverter.toUnsigned(s[1188], 6) != 0);
		getDocument().setMode(ArrayConverter.toUnsigned(s[1163], 6));
		getDocument().setSource(FontCodeMap.fromByte(ArrayConverter.toUnsigned(s[1153], 6)).toSource());
	}

	private void loadDefaultStyle()
	{
		// A missing default style id gives null and returns early, so no third display is added.
		byte[] styleData = (getCache2().containsKey(getDefaultStyleId()) ? (byte[]) getCache2().get(getDefaultStyleId()) : null);
		if (styleData == null)
		{
			return;
		}

		DisplaySettings settings = new DisplaySettings();
		settings.setShowGrid(ArrayConverter.toUnsigned(styleData[48], 6) != 0);
		settings.setHighlighted(ArrayConverter.toUnsigned(styleData[60], 6) != 0);
		settings.setUnit(ArrayConverter.toUnsigned(styleData[30], 6));
		settings.setCount(ArrayConverter.toUnsigned(styleData[32], 6));
		settings.setSpacing(ArrayConverter.toUnsigned(ByteReader.readShort(styleData, 34), 8));
		// Here the alignment byte is shifted by 20, not 32, so a stored 23 is passed to clampIndex
		// as 3.
		settings.setAlignment(clampIndex(ArrayConverter.toUnsigned(styleData[36], 6) - 20));
		getDocument().addDisplay(settings);
	}
}
