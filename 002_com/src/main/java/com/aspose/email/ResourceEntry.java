package com.aspose.email;

import com.aspose.email.system.BitConverter;

/**
 * The data pointer type entry
 * 
 *
 */
class ResourceEntry implements ImapPosition
{
	/**
	 * The binary data header
	 */
	private DataPointer header;

	public final DataPointer getHeader()
	{
		return header;
	}

	public final void setHeader(DataPointer value)
	{
		header = value;
	}

	/**
	 * The absolute binary data offset
	 */
	private long offset;

	public final long getOffset2()
	{
		return offset;
	}

	
	/**
	 * Initializes a new instance of the {@link ResourceEntry} class.
	 * 
	 * @param bytes   A raw data buffer
	 * @param version A document version
	 */
	public ResourceEntry(byte[] bytes, int version)
	{
		if (version == 0)
		{
			offset = BitConverter.toUInt64(bytes, 0);
			header = new DataPointer(BitConverter.toUInt64(bytes, 8), BitConverter.toInt64(bytes, 16), version);
		}
		else
		{
			offset = BitConverter.toUInt32(bytes, 0) & 0xffffffffL;
			header = new DataPointer(BitConverter.toUInt32(bytes, 4), BitConverter.toUInt32(bytes, 8) & 0xffffffffL, version);
		}
	}

	/**
	 * Initializes a new instance of the {@link ResourceEntry} class.
	 * 
	 * @param offset A absolute position
	 * @param header A header data
	 */
	public ResourceEntry(long offset, DataPointer header)
	{

		this.offset = offset;
		this.header = header;
	}

	@Override
	public final int getIndex()
	{
		return 0;
	}

	@Override
	public final long getOffset()
	{
		return this.offset;
	}

	@Override
	public final void setOffset(long value)
	{
		offset = value;
	}

	@Override
	public final ImapPosition next()
	{
		return new ResourceEntry(this.offset, this.header);
	}
}
