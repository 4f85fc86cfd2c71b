package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.core.engine.shared.processing.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.shared.processing.conversion.Operators;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.engine.shared.processing.util.WinUtil;

/// <summary>
/// Maintains a registry of observed bitmap patterns while allowing
/// membership tests and insertion without storing duplicate designs.
/// </summary>
public class PatternRegistry
{
	protected ObjectList<Object> refs = new ObjectList<Object>();
	protected ObjectList<PatternRegistry.Entry> entries = new ObjectList<PatternRegistry.Entry>();

	/**
	*
	*                    Attempt to locate given design in current list.
	*                    
	* @param testItem
	* @return The result index.
	*/
	protected int indexOfEntry(PatternRegistry.Entry testItem)
	{
		// Scans entries in insertion order and returns the first match, or -1. The hash is
		// compared first, and a design counts as the same only if its length also matches and its
		// distance is zero or less.
		int j;
		int b = -1;
		for (j = 0; j < entries.size(); j++)
		{
			PatternRegistry.Entry el = entries.get(j);
			if (Operators.castToInt64(Long.valueOf(el.hash), 10) == Operators.castToInt64(Long.valueOf(testItem.hash), 10))
			{
				if (el.data.length == testItem.data.length)
				{
					if (DistanceUtil.distance(el.data, testItem.data) <= 0)
					{
						b = j;
						break;
					}
				}
			}
		}
		return b;
	}

	/**
	* True if the given bitmap design has been seen; otherwise it is added.
	* 
	* @param src
	* @return <c>true</c> If contains.
	*/
	public boolean containsOrAdd(byte[] src)
	{
		// The entry stores the array returned by hashTrimmed, never src itself.
		boolean contains = false;
		long[] dummy_ = {0};
		byte[][] trimmed = {null};
		hashTrimmed(src, dummy_, trimmed);
		long dummy = dummy_[0];
		byte[] data = trimmed[0];
		PatternRegistry.Entry item = new PatternRegistry.Entry(
			dummy,
			data);
		// A design is added only when no stored entry matches it, so each design is stored once.
		if (indexOfEntry(item) < 0)
		{
			contains = false;
			entries.add(item);
		}
		else
		{
			contains = true;
		}
		return contains;
	}

	/**
	*
	*                    Hash the given data after trimming the leading and trailing
	*                    bytes that convert to a non-zero value.
	*                    
	* @param src
* @param hash The result hash value.
* @param dest            The dest.
	*/
	public static void hashTrimmed(byte[] src, long[] hash, byte[][] dest)
	{
		byte[] result;
		int i;
		// startIdx and endIdx end as one less than the number of leading and trailing bytes that
		// convert to non-zero. Example: {5,5,0,1,0,0,7} gives startIdx 1, endIdx 0 and len 4, and
		// copies {0,1,0,0}.
		int startIdx = -1;
		int endIdx = -1;
		for (i = 0; i < src.length; i++)
		{
			if (Operators.castToInt32(Byte.valueOf(src[i]), 6) == 0)
			{
				break;
			}
			startIdx++;
		}
		for (i = src.length - 1; 0 <= i; i--)
		{
			if (Operators.castToInt32(Byte.valueOf(src[i]), 6) == 0)
			{
				break;
			}
			endIdx++;
		}
		int len = src.length - startIdx - 1 - endIdx - 1;
		// If nothing was trimmed or fewer than three bytes remain, the whole array is copied
		// instead. Empty input and input with no zero byte both land here.
		if (len > 2 && src.length > len)
		{
			result = new byte[len];
			SystemArray.copyRange(SystemArray.wrap(src), startIdx + 1, SystemArray.wrap(result), 0, len);
		}
		else
		{
			result = Operators.cast(SystemArray.wrap(src).copy(), byte[].class);
		}
		long res = WinUtil.hash(result);
		dest[0] = result;
		hash[0] = res;
	}

	protected static class Entry
	{
		public long hash;
		public byte[] data;

		public Entry()
		{
		}

		public Entry(long hash, byte[] data)
		{
			this.hash = hash;
			this.data = data;
		}
	}
}
