/*
 * Holds one encoding record read from a 'cmap' table: its platform and encoding identifiers, the
 * format number read from the start of the subtable, and the subtable's absolute stream position.
 * CmapTable builds these records, matches them by format, and the format parsers seek to
 * getPosition() before reading.
 */
package com.belvovio.signature.internal.pdf;

/// A make shift entry for encoding record types.
final class CmapEncodingRecord
{
	/// Creates a new instance of the CmapEncodingRecord class.
	/// The platform identifier.
	/// The encoding identifier.
	/// The encoding format.
	/// The position of the encoding table.
	public CmapEncodingRecord(int platformId, int encodingId, int format, long offset)
	{
		this.platformId = platformId;
		this.encodingId = encodingId;
		this.format = format;
		this.offset = offset;
	}

	private int platformId;
	private int encodingId;
	private int format;
	private long offset;

	/// Gets the platform identifier.
	public final int getPlatformId()
	{
		return platformId;
	}

	/// Gets the encoding identifier.
	public final int getEncodingId()
	{
		return encodingId;
	}

	/// Gets the encoding format.
	public final int getFormat()
	{
		return format;
	}

	/// Gets the position of the encoding table in the stream.
	public final long getPosition()
	{
		return offset;
	}
}
