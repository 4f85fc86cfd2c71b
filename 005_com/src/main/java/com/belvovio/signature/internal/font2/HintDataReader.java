/*
 * Looks up a byte value for an offset. Format 0 indexes the data directly. Format 3 searches a
 * table of ranges and caches the last range it found in low, high and lastSeen. Any other format
 * returns 0.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;

class HintDataReader
{
	private byte[] data;
	
	public final byte[] getData()
	{
		return data;
	}
	
	public final void setData(byte[] value)
	{
		data = value;
	}
	
	private byte format;
	
	public final byte getFormat()
	{
		return format;
	}
	
	public final void setFormat(byte value)
	{
		format = value;
	}
	
	public long low;
	
	public long high;
	
	public byte lastSeen;
	
	
	public final byte readByte(int offset)
	{
		byte result = 0;
		switch (format)
		{
		case 0:
			result = data[offset];
			break;
		case 3:
			// the range found by the previous lookup still covers the offset
			if (TypeHelper.truncate(TypeHelper.truncate(offset - TypeHelper.narrow(low, 10), 11), 10) < TypeHelper.truncate(high, 10))
			{
				result = lastSeen;
				break;
			}
			// Range records begin at index 2. Each record is a value byte followed by a two-byte
			// boundary, high byte first. The first range begins at 0.
			int pos = 2;
			
			long prev = 0, next = 0;
			int i = 0, lim = data.length;
			i = pos;
			do
			{
				if (offset < TypeHelper.truncate(prev, 10))
				{
					break;
				}
				byte value = data[i];
				i++;
				// The boundary is the end of the current range, which runs from prev up to but not
				// including next.
				next = TypeHelper.truncate((TypeHelper.toInt(TypeHelper.extract(TypeHelper.toInt(data[i], 6) << 8, 9), 8) | TypeHelper.toInt(TypeHelper.extract(data[i + 1], 6), 8)), 9);
				i += 2;
				// For example, with records 7, 0x00, 0x10 and then 9, 0x00, 0x20, offset 5 returns
				// 7 and caches low 0 and high 16, while offset 20 returns 9 with low 16 and high
				// 16.
				if (offset < TypeHelper.truncate(next, 10))
				{
					result = value;
					low = prev;
					high = TypeHelper.truncate(TypeHelper.truncate(next, 10) - TypeHelper.truncate(prev, 10), 10);
					lastSeen = value;
					break;
				}
				prev = next;
			}
			while (i < lim);
			break;
		default:
			break;
		}
		return result;
	}
}
