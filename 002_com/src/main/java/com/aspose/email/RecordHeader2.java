/*
 * Holds a block reference with a 16-bit count and index, parsed from bytes in one of two layouts,
 * and serves as an ImapPosition whose offset reads and replaces the block id.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class RecordHeader2 implements ImapPosition
{
	protected BlockRef origin;
	protected int count;
	protected int index;

	public RecordHeader2(byte[] blockRef, int format)
	{
		// Format 0 reads 8-byte fields at 0 and 8, then count at 16 and index at 18; any other
		// format reads 4-byte fields at 0 and 4, then count at 8 and index at 10.
		if (format == 0)
		{
			origin = new BlockRef(BitConverter.toUInt64(blockRef, 0), BitConverter.toInt64(blockRef, 8), format);
			count = BitConverter.toUInt16(blockRef, 16);
			index = BitConverter.toUInt16(blockRef, 18);
		}
		else
		{
			origin = new BlockRef(BitConverter.toUInt32(blockRef, 0), BitConverter.toInt32(blockRef, 4), format);
			count = BitConverter.toUInt16(blockRef, 8);
			index = BitConverter.toUInt16(blockRef, 10);
		}
	}

	public RecordHeader2(BlockRef blockRef, int count, int counter)
	{
		origin = blockRef;
		this.count = count;
		index = counter;
	}

	protected RecordHeader2()
	{
	}

	public final int getIndex2()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final int getCount()
	{
		return count;
	}

	public final BlockRef getOrigin()
	{
		return origin;
	}

	@Override
	public final int getIndex()
	{
		// Always returns 2; the stored index comes from getIndex2.
		return 2;
	}

	@Override
	public final long getOffset()
	{
		return origin.getBlockId().getValue();
	}

	@Override
	public final void setOffset(long value)
	{
		// Changes the BlockRef object itself, so headers made by next, which share it, see the new
		// id too.
		origin.setBlockId(BlockId.create(value, 0));
	}

	@Override
	public ImapPosition next()
	{
		// The new header shares origin with this one.
		return new RecordHeader2(origin, count, index);
	}

}
