/*
 * Parses a format 2 'cmap' subtable, where codes are one or two bytes, into an IntMap keyed by the
 * code point that the platform decoder yields for each byte sequence. A high byte with subheader
 * key 0 maps as a single byte through the first subheader. Any other high byte follows its
 * subheader to a run of second bytes. write always throws, so this format can only be read.
 */
package com.belvovio.signature.internal.pdf;

/// A cmap format 2 subtable.
final class CmapFormat2 extends CmapSubtable
{
	private CmapFormat2(int platformId, int encodingId, int language, IntMap glyphMap)
	{
		super(platformId, encodingId, language, glyphMap);
	}

	@Override
	public final void write(DataWriter writer)
	{
		throw new UnsupportedOperationException();
	}

	/// Parses a format 2 'cmap' table.
	/// The encoding record to parse as format 2.
	/// The parsed table.
	public static CmapFormat2 parse(DataReader reader, CmapEncodingRecord record)
		throws Exception
	{
		IntMap map = new IntMap();

		CmapDecoder cmapDecoder = CmapUtils.getDecoder(record.getPlatformId(), record.getEncodingId());

		reader.getStream().seek(record.getPosition());

		// Read table header.
		reader.readUShort(); // format
		reader.readUShort(); // length
		// Unsigned shorts are masked with 0xffff so they land in 0..65535 as ints.
		int language = (int) reader.readUShort() & 0xffff;

		int[] subHeaderKeys = new int[256];
		for (int i = 0; i < 256; i++) subHeaderKeys[i] = (int) reader.readUShort() & 0xffff;

		// Subheader keys are offsets counted from here, the start of the subheader array; the loop
		// below seeks to subHeaderBase + key.
		long subHeaderBase = reader.getStream().getPosition();

		// Read the first subheader.
		reader.readUShort();
		int subHeaderCount = (int) reader.readUShort() & 0xffff;
		short idDelta = reader.readShort();
		int subHeaderLength = (int) reader.readUShort() & 0xffff;
		reader.getStream().seek(reader.getStream().getPosition() + subHeaderLength - 2);

		int[] subHeaderOffsets = new int[subHeaderCount];
		for (int i = 0; i < subHeaderCount; i++) subHeaderOffsets[i] = (int) reader.readUShort() & 0xffff;

		// Parse subheaders.
		int key, code;
		for (int byte1 = 0; byte1 < 256; byte1++)
		{
			if ((key = subHeaderKeys[byte1]) == 0)
			{
				if (byte1 >= subHeaderOffsets.length)
				{
					throw new IllegalStateException("Invalid Format2 'cmap' table entry.");
				}

				// A key of 0 means byte1 is a one-byte code; its glyph is that byte's entry in the
				// first subheader's offset list plus idDelta.
				code = subHeaderOffsets[byte1] + idDelta;
				putMapping(new byte[] {(byte) byte1}, code, map, cmapDecoder);
			}
			else
			{
				long position = subHeaderBase + key;

				reader.getStream().seek(position);

				int firstCode = (int) reader.readUShort() & 0xffff;
				int entryCount = (int) reader.readUShort() & 0xffff;
				short delta = reader.readShort();
				int rangeOffset = (int) reader.readUShort() & 0xffff;

				if (entryCount == 0) continue;

				// rangeOffset counts from the position of the rangeOffset field itself, which has
				// just been read, so the seek steps 2 bytes back.
				reader.getStream().seek(reader.getStream().getPosition() + rangeOffset - 2);

				int glyph;
				for (int byte2 = firstCode; byte2 < firstCode + entryCount; byte2++)
				{
					// A glyph value of 0 is skipped; any other value gets this subheader's delta
					// added.
					if ((glyph = (int) reader.readUShort() & 0xffff) != 0)
						putMapping(new byte[] {(byte) byte1, (byte) byte2}, glyph + delta, map, cmapDecoder);
				}
			}
		}

		return new CmapFormat2(record.getPlatformId(), record.getEncodingId(), language, map);
	}

	private static void putMapping(byte[] bytes, int glyph, IntMap dict, CmapDecoder cmapDecoder)
	{
		int code = CmapUtils.charCodeOf(cmapDecoder.decode(bytes), 0);
		// The first mapping for a code point wins; later byte sequences that decode to the same
		// code are ignored.
		if (!dict.contains(code)) dict.add(code, glyph);
	}
}
