/*
 * Reads and writes a format 12 'cmap' subtable, which maps code points to glyph indices through
 * groups of consecutive codes. parse seeks to the record's position and expands every group into
 * one IntMap entry per code. write emits that map again as one single-code group per entry,
 * without merging runs back into ranges.
 */
package com.belvovio.signature.internal.pdf;

/// A cmap format 12 subtable.
final class CmapFormat12 extends CmapSubtable
{
	/// Creates a new instance of the CmapFormat12 class.
	/// The platform identifier.
	/// The encoding identifier.
	/// The glyph map where items are Unicode code points (keys)
	/// and glyph indices (values).
	/// The language code.
	public CmapFormat12(int platformId, int encodingId, IntMap glyphMap, int language)
	{
		super(platformId, encodingId, language, glyphMap);
	}

	/// Parses a format 12 'cmap' table.
	/// The encoding record to parse as format 12.
	/// The parsed table.
	public static CmapFormat12 parse(DataReader reader, CmapEncodingRecord record)
		throws Exception
	{
		reader.getStream().seek(record.getPosition());

		// Read table header.
		reader.readUShort(); // format, should always be 0x000C (unsigned 16 bit integer)
		reader.readUShort(); // reserved, should always be 0x0000 (unsigned 16 bit integer)
		reader.readInt(); // length (this is computed, it is not taken from the original header)
		int language = reader.readInt();

		// Read groups. Each group defines a set of mappings from Unicode code points 
		// to glyph indices for a range of consecutive code values.
		int groupsCount = reader.readInt();

		IntMap glyphMap = new IntMap();

		for (int groupIndex = 0; groupIndex < groupsCount; ++groupIndex)
		{
			int startCode = reader.readInt();
			int endCode = reader.readInt();
			int startGlyphIndex = reader.readInt();

			// Rejects a group whose range is reversed, negative or beyond the largest Unicode code
			// point, or whose start glyph is negative, before the inner loop runs over the range.
			if (!(startCode <= endCode && startCode >= 0 && endCode <= Character.MAX_CODE_POINT
				&& startGlyphIndex >= 0))
			{
				throw new IllegalStateException("Invalid Format12 'cmap' table entry.");
			}

			// Set all characters in the group range.
			for (int code = startCode; code <= endCode; ++code)
			{
				// Glyph indices rise with the code: a group 0x41..0x43 starting at glyph 10 maps
				// 0x41 to 10, 0x42 to 11 and 0x43 to 12.
				glyphMap.set(code, startGlyphIndex++);
			}
		}

		// Map code 65535 to glyph 0.
		glyphMap.set(65535, 0);

		return new CmapFormat12(record.getPlatformId(), record.getEncodingId(), glyphMap, language);
	}

	@Override
	public final void write(DataWriter writer) throws Exception
	{
		writer.writeUShort(12);
		writer.writeUShort(0);
		// The length is the 16-byte header (two ushorts and three ints) plus 12 bytes per group;
		// with 3 entries it is 16 + 36 = 52.
		writer.writeInt(16 + (12 * getGlyphMap().getCount())); // length
		writer.writeInt(getLanguage());

		// Write groups. Each group defines a set of mappings from Unicode code points 
		// to glyph indices for a range of consecutive code values.
		writer.writeInt(getGlyphMap().getCount()); // nGroups

		for (int i = 0; i < getGlyphMap().getCount(); i++)
		{
			int key = getGlyphMap().keyAt(i);
			int value = (Integer) getGlyphMap().valueAt(i);

			// Each entry becomes a group whose start and end code are both the key, so its start
			// glyph is that key's glyph.
			writer.writeInt(key);
			writer.writeInt(key);
			writer.writeInt(value);
		}
	}
}
