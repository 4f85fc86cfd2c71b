/*
 * Holds four 32-bit words of Unicode-range flag bits, 128 bits in all, and answers whether a code
 * point falls in a block whose bit is set. supportsCodePoint finds the block by binary search over
 * rangeStarts, takes the block's bit number from rangeBits, then picks the word and bit position
 * from that number. Instances compare and hash by the four words.
 */
package com.belvovio.signature.internal.pdf;

public final class UnicodeCoverage
{
	private int unicodeRange0;
	private int unicodeRange1;
	private int unicodeRange2;
	private int unicodeRange3;
	/**
	 * All words are zero, so supportsCodePoint returns false for every code point.
	 */
	public static UnicodeCoverage EMPTY = new UnicodeCoverage(0, 0, 0, 0);
	// Pairs of [first, last] code points of each block.
	private static int[] rangeStarts = { 0, 127, 128, 255, 256, 383, 384, 591, 592, 687, 688, 767, 768, 879, 880, 1023, 1024, 1279, 1280, 1327, 1328, 1423, 1424, 1535, 1536, 1791, 1792, 1871, 1872, 1919, 1920, 1983, 1984, 2047, 2304, 2431, 2432, 2559, 2560, 2687, 2688, 2815, 2816, 2943, 2944, 3071, 3072, 3199, 3200, 3327, 3328, 3455, 3456, 3583, 3584, 3711, 3712, 3839, 3840, 4095, 4096, 4255, 4256, 4351, 4352, 4607, 4608, 4991, 4992, 5023, 5024, 5119, 5120, 5759, 5760, 5791, 5792, 5887, 5888, 5919, 5920, 5951, 5952, 5983, 5984, 6015, 6016, 6143, 6144, 6319, 6400, 6479, 6480, 6527, 6528, 6623, 6624, 6655, 6656, 6687, 6912, 7039, 7040, 7103, 7168, 7247, 7248, 7295, 7424, 7551, 7552, 7615, 7616, 7679, 7680, 7935, 7936, 8191, 8192, 8303, 8304, 8351, 8352, 8399, 8400, 8447, 8448, 8527, 8528, 8591, 8592, 8703, 8704, 8959, 8960, 9215, 9216, 9279, 9280, 9311, 9312, 9471, 9472, 9599, 9600, 9631, 9632, 9727, 9728, 9983, 9984, 10175, 10176, 10223, 10224, 10239, 10240, 10495, 10496, 10623, 10624, 10751, 10752, 11007, 11008, 11263, 11264, 11359, 11360, 11391, 11392, 11519, 11520, 11567, 11568, 11647, 11648, 11743, 11744, 11775, 11776, 11903, 11904, 12031, 12032, 12255, 12272, 12287, 12288, 12351, 12352, 12447, 12448, 12543, 12544, 12591, 12592, 12687, 12688, 12703, 12704, 12735, 12736, 12783, 12784, 12799, 12800, 13055, 13056, 13311, 13312, 19903, 19904, 19967, 19968, 40959, 40960, 42127, 42128, 42191, 42240, 42559, 42560, 42655, 42752, 42783, 42784, 43007, 43008, 43055, 43072, 43135, 43136, 43231, 43264, 43311, 43312, 43359, 43520, 43615, 44032, 55215, 55296, 57343, 57344, 63743, 63744, 64255, 64256, 64335, 64336, 65023, 65024, 65039, 65040, 65055, 65056, 65071, 65072, 65103, 65104, 65135, 65136, 65279, 65280, 65519, 65520, 65535, 65536, 65663, 65664, 65791, 65792, 65855, 65856, 65935, 65936, 65999, 66000, 66047, 66176, 66207, 66208, 66271, 66304, 66351, 66352, 66383, 66432, 66463, 66464, 66527, 66560, 66639, 66640, 66687, 66688, 66735, 67584, 67647, 67840, 67871, 67872, 67903, 68096, 68191, 73728, 74751, 74752, 74879, 118784, 119039, 119040, 119295, 119296, 119375, 119552, 119647, 119648, 119679, 119808, 120831, 126976, 127023, 127024, 127135, 131072, 173791, 194560, 195103, 917504, 917631, 917760, 917999, 1044480, 1048573, 1048576, 1114109 };
	// Bit number in the coverage flags for each pair above.
	private static int[] rangeBits = { 0, 1, 2, 3, 4, 5, 6, 7, 9, 9, 10, 11, 13, 71, 13, 72, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 73, 24, 25, 70, 74, 26, 28, 75, 75, 76, 77, 78, 79, 84, 84, 84, 84, 80, 81, 93, 94, 95, 80, 96, 27, 112, 113, 114, 4, 4, 6, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 38, 37, 82, 37, 38, 38, 37, 97, 29, 8, 26, 98, 75, 9, 31, 59, 59, 59, 48, 49, 50, 51, 52, 59, 51, 61, 50, 54, 55, 59, 99, 59, 83, 83, 12, 9, 5, 29, 100, 53, 115, 116, 117, 118, 56, 57, 60, 61, 62, 63, 91, 65, 64, 65, 66, 67, 68, 69, 101, 101, 101, 102, 119, 120, 121, 121, 85, 86, 103, 104, 87, 105, 106, 107, 58, 121, 108, 110, 110, 88, 88, 88, 109, 111, 89, 122, 122, 59, 61, 92, 91, 90, 90 };

	public UnicodeCoverage(int unicodeRange0, int unicodeRange1, int unicodeRange2, int unicodeRange3)
	{
		this.unicodeRange0 = unicodeRange0;
		this.unicodeRange1 = unicodeRange1;
		this.unicodeRange2 = unicodeRange2;
		this.unicodeRange3 = unicodeRange3;
	}

	/**
	 * Needs at least 16 bytes in data starting at offset. The four words are read at byte positions
	 * offset, offset + 4, offset + 8 and offset + 12.
	 */
	public UnicodeCoverage(byte[] data, int offset)
	{
		unicodeRange0 = Adapters.toInt32(data, offset);
		unicodeRange1 = Adapters.toInt32(data, offset + 4);
		unicodeRange2 = Adapters.toInt32(data, offset + 8);
		unicodeRange3 = Adapters.toInt32(data, offset + 12);
	}

	public final int getUnicodeRange0()
	{
		return unicodeRange0;
	}

	public final int getUnicodeRange1()
	{
		return unicodeRange1;
	}

	public final int getUnicodeRange2()
	{
		return unicodeRange2;
	}

	public final int getUnicodeRange3()
	{
		return unicodeRange3;
	}

	final boolean hasSymbolFlag()
	{
		// Tests a fixed mask against the second word only; the other three words play no part.
		return Adapters.hasFlags(unicodeRange1, 770703360);
	}

	public final boolean supportsCodePoint(int codePoint)
	{
		// Needs rangeStarts sorted ascending with two entries per rangeBits entry; index / 2 turns
		// any position in the flat list into its pair number.
		int index = SearchUtils.binarySearch(rangeStarts, 0, rangeStarts.length, codePoint);
		if (index >= 0)
		{
			// An exact hit on a first or last value belongs to that pair: position 2 or 3 both
			// give rangeBits[1].
			index = rangeBits[index / 2];
		}
		else if ((index < 0) && ((index = ~index) < rangeStarts.length))
		{
			// An even insertion point lies between two blocks; only a gap-free boundary counts as covered.
			if ((index % 2 == 0) && (index > 0) && (rangeStarts[index] - rangeStarts[index - 1] > 1))
			{
				// Example: 2100 lies between 2047 at position 33 and 2304 at 34; the even
				// insertion point 34 spans a gap of 257, so the result is false.
				index = -1;
			}
			else
			{
				// An odd insertion point lies inside a pair, between its first and last values:
				// 200 has insertion point 3, between 128 and 255, so pair 1 decides. An insertion
				// point of 0 also lands here and uses pair 0.
				index = rangeBits[index / 2];
			}
		}
		else
		{
			// Past the last value in rangeStarts, nothing is covered.
			index = -1;
		}

		if (index == -1)
		{
			return false;
		}

		int range;
		// Bit numbers 0 to 31 use the first word, 32 to 63 the second, 64 to 95 the third and the
		// rest the fourth: bit 70 becomes bit 6 of the third word.
		if (index < 32)
		{
			range = unicodeRange0;
		}
		else if (index < 64)
		{
			range = unicodeRange1;
			index -= 32;
		}
		else if (index < 96)
		{
			range = unicodeRange2;
			index -= 64;
		}
		else
		{
			range = unicodeRange3;
			index -= 96;
		}

		// Comparing with the mask rather than testing for nonzero also works for bit 31, where 1
		// << 31 is negative.
		return (range & (1 << index)) == (1 << index);
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (Adapters.referenceEquals(null, obj))
		{
			return false;
		}
		if (Adapters.referenceEquals(this, obj))
		{
			return true;
		}
		// Exact class match; the class is final, so this rejects every object that is not a
		// UnicodeCoverage.
		if (obj.getClass() != this.getClass())
		{
			return false;
		}

		UnicodeCoverage font = (UnicodeCoverage) obj;
		return ((unicodeRange0 == font.unicodeRange0) && (unicodeRange1 == font.unicodeRange1) && (unicodeRange2 == font.unicodeRange2) && (unicodeRange3 == font.unicodeRange3));
	}

	@Override
	public final int hashCode()
	{
		// The (long) then (int) cast leaves the value unchanged; the words are folded in order,
		// each step multiplying by 397 and then XOR-ing.
		int hash = (int) (long) unicodeRange0;
		hash = hash * 397 ^ unicodeRange1;
		hash = hash * 397 ^ unicodeRange2;
		hash = hash * 397 ^ unicodeRange3;
		return hash;
	}
}
