/*
 * Computes a bit word per character of a text from per-character classes looked up in RangeTable.
 * classify calls encodeBits, which walks the text forward but fills the list from the end, then
 * reverses the list so the words line up with the characters. Each character is classified by a
 * binary search over RangeTable's code ranges. Pairs of neighbouring characters whose classes have
 * certain bits set get their top four bits rewritten by adjustBits.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.common.ByteOrderUtils;
import com.belvovio.signature.internal.core.base.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.base.shared.ms.System.SystemArray;

// Classifies the characters of a text and computes its break bits.
public class TextClassifier {
	private GenericList<Long> encodeBits(String text) {
		int length = text.length();
		// Starts as length zeros; an empty text gives an empty list.
		GenericList<Long> bits = new GenericList<Long>(SystemArray.toGenericList(SystemArray.wrap(new long[length])));
		int seq1 = 0x08;
		int seq2 = 0x08;
		int index2 = -1;
		int cls2 = 0;
		// Starts false, since bit 0x02 of 0x08 is clear, so the first processed character never
		// triggers adjustBits.
		boolean seq4 = (seq1 & 0x02) != 0;
		int seq6 = 0;
		int seq7 = 1;
		int index1 = length - 1;
		int cls1 = length;
		int seq3 = -1;
		// index1 starts at length - 1 and moves by seq3 = -1, so character i writes bits[length -
		// 1 - i].
		for (int index = 0; index < length; index += 1, index1 += seq3) {
			int cls = this.classifyChar(text.charAt(index));
			// Class 8 gives 0, and every other class gives 0x90000000.
			bits.set_Item(index1, (cls == 8) ? 0L : 0x90000000L);
			// Characters with class bit 4 set are skipped entirely, which leaves the previous
			// character's state in place for the next one.
			if (!((cls & 4) != 0)) {
				boolean seq5 = (cls & 8) == 0;

				// When the previous kept character had bit 2 and this one has bit 1, the previous
				// one is adjusted with flag 2 if its bit 8 was clear, and this one with flag 1 if
				// its own bit 8 is clear.
				if (seq4 && (cls & 1) != 0) {
					if (cls2 != 0) {
						this.adjustBits(cls1, 2, bits);
					}
					if (seq5) {
						this.adjustBits(index1, 1, bits);
					}
				}
				cls2 = seq5 ? 1 : 0;
				seq4 = (cls & 2) != 0;
				cls1 = index1;
			}
		}
		if (cls2 != 0 && seq4 && (seq2 & 0x01) != 0) {
			this.adjustBits(cls1, 2, bits);
		}
		return bits;
	}

	private void adjustBits(int pos, int flag, GenericList<Long> bits) {
		long seq1 = bits.get_Item(pos).longValue();
		// Keeps the low 28 bits, shifts the top four bits right by flag and ORs in the result of
		// TypeHelper.maskValue with 10; for example 0x90000000 >> 2 gives 0x24000000 before
		// masking.
		bits.set_Item(pos,
				seq1 & ~0xf0000000L | TypeHelper.maskValue((seq1 & 0xf0000000L & 0xffffffffL & 0xffffffffL) >> flag & 0xffffffffL, 10));
	}

	private int classifyChar(char c) {
		int seq1 = this.findCharIndex(c);
		// findCharIndex returns 0 for uncovered chars, so those take RangeTable.classes[0];
		// indices outside 0 to 5 give class 8.
		return (seq1 >= 0 && seq1 < 6) ? RangeTable.classes[seq1] : 8;
	}

	private int findCharIndex(char c) {
		int seq1 = this.binarySearchRange((char) this.toUnsigned(c), RangeTable.getRanges());

		// The range's third value is returned after ByteOrderUtils.reverseUInt16, the same
		// conversion the search applies to the bounds.
		return (seq1 < 0) ? 0 : reverseUInt16(RangeTable.getRanges()[seq1].getThird()) & 0xFFFF;
	}

	// Binary search of the range that contains the character; -1 if none does.
	private int binarySearchRange(char value, Triple[] ranges) {
		int seq1 = ranges.length;
		// power is the largest power of two not above the range count; for example 6 ranges give
		// power 4 and a first probe at index 2.
		int power = 1 << this.highestBit(seq1);
		int seq2 = seq1 - power;
		int seq3 = power;
		int i = 0;

		// With no ranges, 1 << -32 is 1 in Java and seq2 is -1, but this return happens before any
		// array access.
		if (seq1 == 0) {
			return -1;
		}
		// If that probe's start does not exceed the value, the search continues in the top power
		// entries. Halving steps then add to i only while the probed start is still at or below
		// the value, so i + seq3 stays below the count.
		if ((reverseUInt16(ranges[seq2].getFirst()) & 0xFFFF) <= value) {
			i = seq2;
		}
		while (seq3 > 1) {
			seq3 >>= 1;
			if ((reverseUInt16(ranges[i + seq3].getFirst()) & 0xFFFF) <= value) {
				i += seq3;
			}
		}
		// The result is the last range whose converted start is at or below the value, which
		// requires ranges sorted by that start; it is accepted only if its end also covers the
		// value.
		return ((reverseUInt16(ranges[i].getFirst()) & 0xFFFF) <= value && (reverseUInt16(ranges[i].getSecond()) & 0xFFFF) >= value) ? i : -1;
	}

	/**
	 * Returns floor(log2(value)) for positive values, for example 6 gives 2 and 0x10000 gives 16,
	 * and -32 for zero or negative values.
	 */
	private static short highestBit(int value) {
		if (value <= 0) {
			return -32;
		}
		byte bits = 0;
		if (value >= 0x10000) {
			value >>= 16;
			bits = (byte) ((bits & 0xff) + 16);
		}
		if (value >= 0x100) {
			value >>= 8;
			bits = (byte) ((bits & 0xff) + 8);
		}
		if (value >= 0x10) {
			value >>= 4;
			bits = (byte) ((bits & 0xff) + 4);
		}
		if (value >= 4) {
			value >>= 2;
			bits = (byte) ((bits & 0xff) + 2);
		}
		if (value >= 2) {
			value >>= 1;
			bits = (byte) ((bits & 0xff) + 1);
		}
		return (short) (bits & 0xff);
	}

	private int toUnsigned(char c) {
		return (int) (c & 0xffff) >> 0;
	}

	// <summary>
	// Get classes for string
	// </summary>
	// <param name="text">string for classification</param>
	public final NamedValuePair classify(String text) {
		GenericList<Long> bits = this.encodeBits(text);

		// Reversing undoes encodeBits' back-to-front fill, so entry i belongs to text.charAt(i).
		bits.reverse();
		return new NamedValuePair(text, bits, null);
	}

	private static int reverseUInt16(int value) {
		return ByteOrderUtils.reverseUInt16(value);
	}
}
