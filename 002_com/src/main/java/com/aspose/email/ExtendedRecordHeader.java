/*
 * Adds a 16-bit extra field to RecordHeader2. The byte constructor reads a block reference at
 * offsets 0 and 8, count at 16, extra at 18 and index at 20, and next copies all four into a new
 * header.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class ExtendedRecordHeader extends RecordHeader2
{
	private int extra;

	public ExtendedRecordHeader(final byte[] data, final int format)
	{
		// 8-byte fields are read whatever format is; format only goes on to BlockRef.
		origin = new BlockRef(BitConverter.toUInt64(data, 0), BitConverter.toInt64(data, 8), format);
		count = BitConverter.toUInt16(data, 16);
		extra = BitConverter.toUInt16(data, 18);
		index = BitConverter.toUInt16(data, 20);
	}

	ExtendedRecordHeader(final BlockRef origin, final int size, final int kind)
	{
		super(origin, size, kind);
	}

	public final int getExtra()
	{
		return extra;
	}

	@Override
	public ImapPosition next()
	{
		final ExtendedRecordHeader header = new ExtendedRecordHeader(origin, count, index);
		header.extra = extra;
		return header;
	}
}
