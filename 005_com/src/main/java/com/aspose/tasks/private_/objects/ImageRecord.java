/*
 * Describes an image record by its entry count, flags, format, items and padding. computeSize
 * derives the byte size from count, flags and items, and as it does so it replaces the padding
 * array.
 */
package com.aspose.tasks.private_.objects;

import com.aspose.tasks.private_.decimal.SystemArray;

public final class ImageRecord extends ObjectBase
{
	private int count;
	private short flags;
	private SystemArray format;
	private ItemBase[] items;
	private byte[] padding;
	private short reserved;

	public final int getCount()
	{
		return this.count;
	}

	public final void setCount(int value)
	{
		this.count = value;
	}

	public final short getFlags()
	{
		return this.flags;
	}

	public final void setFlags(short value)
	{
		this.flags = value;
	}

	public final SystemArray getFormat()
	{
		return this.format;
	}

	public final void setFormat(SystemArray value)
	{
		this.format = value;
	}

	public final short getReserved()
	{
		return this.reserved;
	}

	public final void setReserved(short value)
	{
		this.reserved = value;
	}

	public final ItemBase[] getItems()
	{
		return this.items;
	}

	public final void setItems(ItemBase[] value)
	{
		this.items = value;
	}

	public final byte[] getPadding()
	{
		return this.padding;
	}

	public final void setPadding(byte[] value)
	{
		this.padding = value;
	}

	/**
	 * Starts from a 12-byte fixed part and adds the entries; 0x0800 is tested first, so when both
	 * flags are set each entry takes 8 bytes. Example: count 3, flags 0x4000 and non-empty items
	 * give 12 + 12 + 3 = 27, padded by 1 to 28.
	 */
	public int computeSize()
	{
		int size = (int)4 + 4 + 4;
		if (count > 0)
		{
			if ((flags & 0x0800) > 0)
			{
				size += count * 8;
			}
			else if ((flags & 0x4000) > 0)
			{
				size += count * 4;
			}
			else
			{
				size += count * 8;
			}
		}

		// Uses count, not items.length, as the number of extra bytes.
		if (items != null && items.length > 0)
			size += count;
		// pad to a multiple of 4 bytes
		if (size % 4 != 0)
		{
			// When the size is already a multiple of 4, padding is left as it was.
			padding = new byte[4 - (size % 4)];
			if (padding != null)
				size += padding.length;
		}
		
		return size;
	}
}
