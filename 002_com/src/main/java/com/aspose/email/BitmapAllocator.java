package com.aspose.email;

import com.aspose.email.internal.b.MathUtil;

/**
 * Bitmap that reserves space in 64-byte units or in whole 512-byte blocks.
 */
class BitmapAllocator
{
	private final ValueHolder owner;
	private final byte[] bytes;
	private final long start;
	BitmapAllocator(byte[] bits, ValueHolder block, long fileOffset)
	{
		owner = block;
		bytes = bits;
		start = fileOffset;
	}

	public final byte[] getBytes()
	{
		return bytes;
	}
	
	final ValueHolder getOwner()
	{
		return owner;
	}
	
	public final long getStart()
	{
		return start;
	}

	public final void setRange(int start, int length)
	{
		for (int i = 0; i < length; i++)
		{
			int pos = start + i;
			int mask = 1 << (7 - (pos % 8));
			bytes[pos / 8] |= (byte)mask;
		}
	}
	
	public final void clearRange(int start, int length)
	{
		for (int i = 0; i < length; i++)
		{
			int pos = start + i;
			int mask = 1 << (7 - (pos % 8));
			bytes[pos / 8] &= (byte)~mask;
		}
		largestFree = MathUtil.max(Integer.MAX_VALUE, (largestFree + length));
	}

	public final long allocate(int requestedByteLengh)
	{
		if (requestedByteLengh >= largestFree)
			return -1;

		long allocationOffset = owner.getValue().getBaseOffset();

		//blocks are divided into 512 bytes
		int blocksRequested = requestedByteLengh / 512;
		int bytesLeftOver = requestedByteLengh - (blocksRequested * 512);
		if (bytesLeftOver == 0)
		{
			//we need exactly blocksRequested contiguous blocks
			return allocateRun(allocationOffset, blocksRequested);
		}

		//each bit covers 64 bytes
		int bitsNeeded = requestedByteLengh / 64;

		int byteTotal = 496;
		int bitsFound = 0;

		int bit;
		int x;
		//the first byte of the bitmap is not searched
		for (bit = 8; bit < byteTotal * 8 && bitsFound != bitsNeeded; bit += x)
		{
			//fully used bytes break the current run
			int fullBytes = countFullBytes(bit);
			if (fullBytes != 0)
			{
				bitsFound = 0;
				bit += fullBytes * 8;
			}
			if (bit >= byteTotal * 8)
			{
				break;
			}
			//whole free bytes count towards the run
			int bytesRequired = bitsNeeded - bitsFound;
			int toSkip = bytesRequired < 8 ? 0 : countZeroBytes(bit, bytesRequired / 8);

			toSkip = toSkip * 8;
			bitsFound += toSkip;
			bit += toSkip;
			if (bit >= byteTotal * 8 || bitsFound == bitsNeeded)
			{
				break;
			}
			byte b = bytes[(int)(bit / 8)];

			x = 0;
			while (x != 8)
			{
				boolean found = false;
				for (; x < 8 && bitsFound < bitsNeeded; x++, bitsFound++)
				{
					byte comp = (byte)(b & (byte)(1 << (7 - x)));
					if (comp != 0)
					{
						found = true;
						break;
					}
				}
				if (!found)
					break;
				bitsFound = 0;
				for (; x < 8; x++)
				{
					byte comp = (byte)(b & ((byte)(1 << (7 - x))));
					if (comp == 0)
					{
						break;
					}
				}
			}
		}

		//a free run of bitsNeeded bits was found
		if (bitsFound == bitsNeeded)
		{
			//mark the run as used
			int start = bit - bitsNeeded;
			setRange(start, bitsNeeded);
			return allocationOffset + (start * 64);
		}
		//Cannot allocate these many bits continuously
		largestFree = requestedByteLengh;
		return -1;
	}

	private int countFullBytes(int offs)
	{
		int bytes = offs / 8;
		int totalBytes = this.bytes.length;
		int i = bytes;
		for (; i < totalBytes && (this.bytes[i] & 0xFF) == 0xFF; i++)
		{
		}
		return i - bytes;
	}

	private int countZeroBytes(int offs, int maxBytes)
	{
		int bytes = offs / 8;
		int totalBytes = MathUtil.min((int)bytes + maxBytes, (int)this.bytes.length);
		int i = bytes;
		for (; i < totalBytes && (this.bytes[i] & 0xFF) == 0; i++)
		{
		}
		return i - bytes;
	}

	private int largestFree = Integer.MAX_VALUE;
	private long allocateRun(long allocationOffset, int blocksRequested)
	{
		//the first byte of the bitmap is not searched
		int MinimumBlockCount = 496;
		int end;
		for (int start = 1; start < MinimumBlockCount - blocksRequested + 1; start += end, start++)
		{
			for (end = 0; end < blocksRequested && (this.bytes[end + start] & 0xFF) == 0; end++)
			{
			}
			if (end == blocksRequested)
			{
				for (int j = 0; j < blocksRequested; j++)
				{
					this.bytes[j + start] = (byte)0xFF;
				}
				return allocationOffset + (start * 512);
			}
		}

		//remember the failed size so that larger requests fail at once
		this.largestFree = blocksRequested * 512;
		return -1;
	}
}
