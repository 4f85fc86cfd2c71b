/*
 * Reads a font's 'cmap' table into a map from code point to glyph, and writes one back from
 * subtables supplied by subclasses. read parses the header and the encoding records, picks one
 * subtable by a fixed preference order, and wraps its map in a UnicodeCmapTable or a
 * LegacyCmapTable. createEntries pairs each mapping with glyph metrics from FontTables to build a
 * CmapEntrySet. writeTo serialises the subtables from getSubtables after the record list. All
 * these steps share the glyphMap field, which setGlyphMap can replace.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

/// Represents a 'cmap' table.
abstract class CmapTable extends CmapBase
{
	/// Represents the glyph indices mapped to Unicode code points.
	protected IntMap glyphMap;
	/// Represents the language code.
	protected int language;

	/// Initializes a new instance of the CmapTable class.
	/// The glyph map where items are Unicode code points (keys)
	/// and glyph indices (values).
	/// The language code.
	protected CmapTable(IntMap glyphMap, int language)
	{
		this.glyphMap = glyphMap;
		this.language = language;
	}

	/// Reads a 'cmap' table.
	/// The reader.
	/// The 'cmap' table.
	public static CmapTable read(DataReader reader)
		throws Exception
	{
		// Read version number (unsigned 16 bit integer).
		int version = (int) reader.readUShort() & 0xffff;

		// Must be 0.
		if (version != 0) throw new IllegalStateException("Unexpected cmap table version.");

		// Read number of encoding records in this 'cmap' table (unsigned 16 bit integer).
		int encodingCount = (int) reader.readUShort() & 0xffff;
		CmapEncodingRecord[] encodingRecords = readEncodingRecords(reader, encodingCount);

		CmapEncodingRecord record;

		// Preference order: format 12 with encoding 10, then format 4 with encoding 0, then format
		// 4 with encoding 1, then any platform 0 record of format 4, then any platform 3 record of
		// format 2. The first hit wins, so a font with both format 12 and format 4 records is read
		// as Unicode.
		if ((record = findRecord(encodingRecords, 3, 10, 12)) != null)
		{
			CmapFormat12 table = CmapFormat12.parse(reader, record);
			return new UnicodeCmapTable(table.getGlyphMap(), table.getLanguage());
		}

		if ((record = findRecord(encodingRecords, 3, 0, 4)) != null)
		{
			CmapFormat4 table = CmapFormat4.parse(reader, record);
			return new LegacyCmapTable(table.getGlyphMap(), table.getLanguage(),
				record.getPlatformId(), record.getEncodingId());
		}

		if ((record = findRecord(encodingRecords, 3, 1, 4)) != null)
		{
			CmapFormat4 table = CmapFormat4.parse(reader, record);
			return new LegacyCmapTable(table.getGlyphMap(), table.getLanguage(),
				record.getPlatformId(), record.getEncodingId());
		}

		if ((record = findRecord(encodingRecords, 0, 4)) != null)
		{
			CmapFormat4 table = CmapFormat4.parse(reader, record);
			return new LegacyCmapTable(table.getGlyphMap(), table.getLanguage(),
				record.getPlatformId(), record.getEncodingId());
		}

		if ((record = findRecord(encodingRecords, 3, 2)) != null)
		{
			// The format 2 result is labelled platform 3, encoding 1, whatever encoding identifier
			// the record itself has.
			CmapFormat2 table = CmapFormat2.parse(reader, record);
			return new LegacyCmapTable(table.getGlyphMap(), table.getLanguage(),
				3 /* Windows */, 1);
		}

		throw new IllegalStateException("Cannot find a required cmap encoding record.");
	}

	private static CmapEncodingRecord[] readEncodingRecords(DataReader reader, int encodingCount)
		throws Exception
	{
		// The version and count ushorts have just been read, so the table starts 4 bytes back;
		// record offsets are relative to that point.
		long offset = reader.getStream().getPosition() - 4;
		CmapEncodingRecord[] encodingRecords = new CmapEncodingRecord[encodingCount];

		for (int i = 0; i < encodingCount; i++)
		{
			int platformId = (int) reader.readUShort() & 0xffff;
			int encodingId = (int) reader.readUShort() & 0xffff;

			// Offset of the encoding table relative to the beginning of the 'cmap' table.
			int tableOffset = reader.readInt();

			long currentPosition = reader.getStream().getPosition();
			long absoluteOffset = offset + tableOffset;
			// Reads the first ushort of each subtable to learn its format, then seeks back to the
			// next record, so findRecord can match on format without parsing the subtable.
			reader.getStream().seek(absoluteOffset);

			int format = (int) reader.readUShort() & 0xffff;

			// Return to the encoding records offset.
			reader.getStream().seek(currentPosition);

			encodingRecords[i] = new CmapEncodingRecord(platformId, encodingId, format, absoluteOffset);
		}

		return encodingRecords;
	}

	/// Finds an encoding record.
	/// The encoding records.
	/// The platform identifier.
	/// The encoding identifier.
	/// The encoding format.
	/// The encoding record.
	private static CmapEncodingRecord findRecord(CmapEncodingRecord[] encodingRecords,
		int platformId, int encodingId, int format)
	{
		// Returns the first matching record in file order, or null when none matches.
		for (CmapEncodingRecord r : encodingRecords)
			if (r.getPlatformId() == 3 && r.getEncodingId() == encodingId && r.getFormat() == format)
				return r;

		return null;
	}

	/// Finds an encoding record.
	/// The encoding records.
	/// The platform identifier.
	/// The encoding format.
	/// The encoding record.
	private static CmapEncodingRecord findRecord(CmapEncodingRecord[] encodingRecords,
		int platformId, int format)
	{
		for (CmapEncodingRecord r : encodingRecords)
			if (r.getPlatformId() == platformId && r.getFormat() == format)
				return r;

		return null;
	}

	/// Creates a set of entries from the table.
	/// The font tables to use.
	/// The font char metrics to use.
	/// A set of entries.
	public final CmapEntrySet createEntries(FontTables tables, FontCharMetrics metrics)
	{
		CmapEntrySet entries = new CmapEntrySet();

		for (int i = 0; i < glyphMap.getCount(); i++)
		{
			int code = glyphMap.keyAt(i);
			int glyphId = (Integer) glyphMap.valueAt(i);
			// Each mapping becomes one CmapEntry. With metrics, its last two values come from that
			// glyph's GlyphRange; without them, the advance width and left bearing are repeated.
			GlyphMetrics2 glyphMetrics = tables.getGlyphMetrics(glyphId);

			GlyphRange range;
			CmapEntry entry;
			if (metrics != null)
			{
				if (glyphId < metrics.ranges.length)
				{
					range = metrics.ranges[glyphId];
				}
				else
				{
					// Glyph ids past the ranges array reuse the start of the last range and take
					// their offset from extraWidths, indexed from 0 at ranges.length; with 10
					// ranges, glyph 12 reads extraWidths[2].
					GlyphRange lastDefinedGap = metrics.ranges[metrics.ranges.length - 1];
					short gapExtraWidth = metrics.extraWidths[glyphId - metrics.ranges.length];
					range = new GlyphRange(lastDefinedGap.start, gapExtraWidth);
				}

				entry = new CmapEntry(code, glyphId, glyphMetrics.advanceWidth, glyphMetrics.leftBearing,
					range.start, range.offset);
			}
			else
			{
				entry = new CmapEntry(code, glyphId, glyphMetrics.advanceWidth, glyphMetrics.leftBearing,
					glyphMetrics.advanceWidth, glyphMetrics.leftBearing);
			}

			entries.put(entry);

			// An entry for code 0 becomes the fallback.
			if (entry.getCode() == 0) entries.setFallback(entry);
		}

		// Without a mapping for code 0, the fallback is built from glyph 0's metrics under code
		// 65535.
		if (entries.getFallback() == null)
		{
			GlyphMetrics2 glyphMetrics = tables.getGlyphMetrics(0);
			entries.setFallback(new CmapEntry(65535, 0, glyphMetrics.advanceWidth, glyphMetrics.leftBearing,
				glyphMetrics.advanceWidth, glyphMetrics.leftBearing));
		}

		return entries;
	}

	/// The glyph map where items are Unicode code points (keys)
	/// and glyph indices (values).
	public final void setGlyphMap(IntMap value)
	{
		glyphMap = value;
	}

	/// Value indicating whether all subtables use Unicode encoding.
	public abstract boolean isUnicode();

	@Override
	final void writeTo(DataWriter writer)
		throws Exception
	{
		CmapSubtable[] subtables = getSubtables();
		// Every subtable is serialised first, so its length is known before the record list that
		// holds each subtable's offset is written.
		ArrayList subtableBytes = new ArrayList();

		for (int i = 0; i < subtables.length; i++) CmapUtils.addItem(subtableBytes, subtables[i].toBytes());

		// Write table version number (unsigned 16 bit integer).
		writer.writeShort(0);

		// Write number of encoding records (unsigned 16 bit integer).
		writer.writeShort(subtables.length);

		// Offsets count from the start of the 'cmap' table: 4 header bytes plus 8 per record. With
		// two subtables of 40 and 60 bytes, they start at 20 and 60.
		int subtableOffset = 4 + (8 * subtables.length);

		for (int i = 0; i < subtables.length; i++)
		{
			writer.writeShort(subtables[i].getPlatformId());
			writer.writeShort(subtables[i].getEncodingId());
			writer.writeUInt(subtableOffset);
			subtableOffset += ((byte[]) subtableBytes.get(i)).length;
		}

		for (int i = 0; i < subtables.length; i++) writer.writeBytes((byte[]) subtableBytes.get(i));
	}

	/// Gets the subtables.
	protected abstract CmapSubtable[] getSubtables();
}
