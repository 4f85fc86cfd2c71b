/*
 * Base for parsed 'cmap' subtables. It keeps the platform and encoding identifiers, the language
 * code and the IntMap from code point to glyph that the format parsers fill, and leaves the byte
 * layout to each subclass's write. toBytes runs write into an in-memory buffer, and
 * CmapTable.writeTo uses those byte arrays to compute subtable offsets.
 */
package com.belvovio.signature.internal.pdf;

/// Base class for a cmap subtable.
abstract class CmapSubtable
{
	private int platformId;
	private int encodingId;
	private int language;
	private IntMap glyphMap;

	protected CmapSubtable(int platformId, int encodingId, int language, IntMap glyphMap)
	{
		this.platformId = platformId;
		this.encodingId = encodingId;
		this.glyphMap = glyphMap;
		this.language = language;
	}

	/// Writes the subtable to a writer.
	/// The writer.
	public abstract void write(DataWriter writer) throws Exception;

	/// Converts the subtable to bytes.
	/// The bytes of the subtable.
	public final byte[] toBytes()
		throws Exception
	{
		ByteArrayBuffer buffer = new ByteArrayBuffer();

		try
		{
			write(new DataWriter(buffer));
			return buffer.toArray();
		}
		finally
		{
			// The array is taken before the buffer is closed, and the buffer is closed whether
			// write succeeds or throws.
			buffer.close();
		}
	}

	/// The encoding identifier.
	public final int getEncodingId()
	{
		return encodingId;
	}

	/// The platform identifier.
	public final int getPlatformId()
	{
		return platformId;
	}

	/// The language code.
	public final int getLanguage()
	{
		return language;
	}

	/// The glyph map where items are Unicode code points (keys)
	/// and glyph indices (values).
	public final IntMap getGlyphMap()
	{
		return glyphMap;
	}
}
