/*
 * Mutable holder that pairs a BlockId with an offset, an index and an 8-bit flags value.
 */
package com.aspose.email;

class ValueHolder
{
	private BlockId value;
	public final BlockId getValue()
	{
		return value;
	}
	public final void setValue(BlockId value)
	{
		this.value = value;
	}

	private long offset;
	public final long getOffset()
	{
		return offset;
	}
	public final void setOffset(long value)
	{
		offset = value;
	}

	private int index;
	public final int getIndex()
	{
		return index;
	}
	public final void setIndex(int value)
	{
		index = value;
	}

			/**
			 * Flags are stored in a byte, so setFlags keeps only the low 8 bits, and getFlags
			 * masks with 0xff to return 0 to 255. For example, setFlags(300) reads back as 44, and
			 * setFlags(-1) reads back as 255.
			 */
			public final int getFlags()
		{
			return this.flags & 0xff;
		}
		public final void setFlags(int value)
		{
			this.flags = (byte)value;
		}
		private byte flags;
}
