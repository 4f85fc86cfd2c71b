/*
 * Sets the record layout used by DocumentHeaderParser: records are 36 bytes and data starts at
 * byte 14. The index comes from the int32 at byte 8 through IntHelper.toIndex, and the tag is the
 * short at byte 26. Header and body are looked up in the cache by the shorts at bytes 32 and 34.
 * Either one is null when its id is not in the cache.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.numeric.ArrayConverter;

class TableRecordReader extends DocumentHeaderParser
{
	public TableRecordReader(Project owner)
	{
		super(owner);
	}

	@Override
	protected int getRecordSize()
	{
		return 36;
	}

	@Override
	protected int getDataOffset()
	{
		return 14;
	}

	@Override
	protected int readInt(byte[] bytes)
	{
		return IntHelper.toIndex(ByteReader.readInt32At(bytes, 8));
	}

	@Override
	protected byte[] decodeHeader(byte[] bytes)
	{
		int headerId = ArrayConverter.toUnsigned(ByteReader.readShort(bytes, 32), 8);
		return (getCache().containsKey(headerId) ? (byte[]) getCache().get(headerId) : null);
	}

	@Override
	protected byte[] decodeBody(byte[] bytes)
	{
		int bodyId = ArrayConverter.toUnsigned(ByteReader.readShort(bytes, 34), 8);
		return (getCache().containsKey(bodyId) ? (byte[]) getCache().get(bodyId) : null);
	}

	@Override
	protected int readTag(byte[] bytes)
	{
		return ArrayConverter.toUnsigned(ByteReader.readShort(bytes, 26), 8);
	}
}
