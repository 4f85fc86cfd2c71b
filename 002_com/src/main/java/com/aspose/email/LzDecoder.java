/*
 * Decompresses an LZ-style bit stream from base into base2, reading bits low bit first, with pos
 * as the byte index and q as the bit index within that byte. After a header check, each step reads
 * a flag bit: 0 means one literal byte, 1 means a back-reference whose length and distance come
 * from prefix-coded fields. Output starts at index Decompressed_Size and must stay below base3. A
 * length of 258 or more, or reaching Compressed_Size, ends decoding, and input that fails any
 * bounds check throws InvalidOperationException.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class LzDecoder
{

	/**
	 * base is the input with Compressed_Size bytes, base2 the output, base3 the output limit and
	 * Decompressed_Size the output index to start writing at; the result is the output index after
	 * the last byte written.
	 */
	public static long decode(byte[] base, long Compressed_Size, byte[] base2, long base3, long Decompressed_Size)
	{
		// Positions are compared as unsigned 32-bit values through & 0xFFFFFFFFL, so only their
		// low 32 bits count.
		long pos = 0;
		long base4 = Decompressed_Size;
		int luhr, lzl, lzd, a, c, value, mask;
		byte bflag, q, width, shift;

		// Validate arguments

		if (base2 == null)
		{
			throw new ArgumentNullException();
		}
		if (base == null)
		{
			throw new ArgumentNullException();
		}

		// Check header byte

		if ((base[(int)pos] & 0xFF & 7) <= 0x03)
			throw new InvalidOperationException();

		q = 3;
		// Bits are read low bit first, starting after the three header bits

		while ((pos & 0xFFFFFFFFL) < (Compressed_Size & 0xFFFFFFFFL))
		{
			if ((pos & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
			{
				throw new InvalidOperationException();
			}
			bflag = (byte)((base[(int)pos] & 0xFF) >> (q & 0xFF) & 1);

			q++;
			if ((q & 0xFF) >= 8)
			{
				q = 0;
				pos++;
			}

			if ((bflag & 0xFF) == 0)
			{
				// Literal byte

				if (((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
					throw new InvalidOperationException();
				// A literal is the 8 bits starting at bit q, taken from a two-byte window; pos
				// advances one byte and q is unchanged because exactly eight bits were consumed.
				luhr = ((base[(int)((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL)] & 0xFF) << 8 | base[(int)pos] & 0xFF) >> (q & 0xFF) & 0xFFFF;
				pos++;

				if ((base4 & 0xFFFFFFFFL) >= (base3 & 0xFFFFFFFFL))
				{
					throw new InvalidOperationException();
				}
				base2[(int)base4++] = (byte)(luhr & 0xFF);
				continue;
			}
			if ((pos & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
			{
				throw new InvalidOperationException();
			}
			bflag = (byte)((base[(int)pos] & 0xFF) >> (q & 0xFF) & 1);

			q++;
			if ((q & 0xFF) >= 8)
			{
				q = 0;
				pos++;
			}

			lzl = 0;
			lzd = 0;
			// Handle match, read the length code

			if ((bflag & 0xFF) == 0)
			{
				if (((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
				{
					throw new InvalidOperationException();
				}
				// c holds the next 8 bits with bit 8 forced on, so the trailing-zero scan stops
				// after at most 8 zeros and width is at most 9.
				c = (((base[(int)((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL)] & 0xFF) << 8 | base[(int)pos] & 0xFF) >> (q & 0xFF) & 0xFF | 0x100) & 0xFFFF;

				// The code width is one more than the number of trailing zero bits
				width = 1;
				for (a = (c & 0xFFFF | 0x100) & 0xFFFF; (a & 0xFFFF & 1) == 0; a = (a & 0xFFFF) >> 1 & 0xFFFF)
				{
					width++;
				}

				// shift skips the width bits of the prefix, meaning its zeros and the ending 1;
				// for example q = 6 and width 3 give shift 9, so pos advances and shift becomes 1.
				shift = (byte)((q & 0xFF) + (width & 0xFF));
				if ((shift & 0xFF) >= 8)
				{
					shift = (byte)(shift & 0xFF & 7);
					pos++;
				}
				if ((pos & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
				{
					throw new InvalidOperationException();
				}

				// value collects the next width bits from shift onward, pulling from the following
				// byte when they run past bit 7; q then points just after them.
				value = (base[(int)pos] & 0xFF) >> (shift & 0xFF) & 0xFFFF;
				q = (byte)((shift & 0xFF) + (width & 0xFF));

				if ((q & 0xFF) >= 8 && ((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) < (Compressed_Size & 0xFFFFFFFFL))
				{
					value = (value & 0xFFFF | ((base[(int)((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL)] & 0xFF) << (8 + (width & 0xFF) - (q & 0xFF))) & 0xFFFF) & 0xFFFF;
					q = (byte)(q & 0xFF & 7);
					pos++;
				}

				mask = (1 << (width & 0xFF)) - 1 & 0xFFFF;
				// lzl = 2^width - 1 + v, so width 1 gives 1 or 2 and width 3 gives 7 to 14; after
				// the +2 below, a width-3 code yields lengths 9 to 16.
				lzl = (mask & 0xFFFF) + (value & 0xFFFF & (mask & 0xFFFF) & 0xFFFF) & 0xFFFF;
			}

			// When the second flag bit was 1, lzl is still 0 here and becomes the shortest length,
			// 2, whose distance then has only a low byte.
			lzl = (lzl & 0xFFFF) + 2 & 0xFFFF;

			// A length of 258 or more ends decoding

			if ((lzl & 0xFFFF) >= 258)
			{
				break;
			}

			// Longer matches carry the high byte of the distance

			if ((lzl & 0xFFFF) > 2)
			{
				if ((pos & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
				{
					throw new InvalidOperationException();
				}

				bflag = (byte)((base[(int)pos] & 0xFF) >> (q & 0xFF) & 1);
				q++;
				if ((q & 0xFF) >= 8)
				{
					q = 0;
					pos++;
				}
				// A 1 bit leaves the distance's high part at 0; a 0 bit reads it with the same
				// prefix code used for the length.
				if ((bflag & 0xFF) == 0)
				{
					if (((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
					{
						throw new InvalidOperationException();
					}
					c = (((base[(int)((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL)] & 0xFF) << 8 | base[(int)pos] & 0xFF) >> (q & 0xFF) & 0xFF | 0x100) & 0xFFFF;

					width = 1;
					for (a = (c & 0xFFFF | 0x100) & 0xFFFF; (a & 0xFFFF & 1) == 0; a = (a & 0xFFFF) >> 1 & 0xFFFF)
					{
						width++;
					}

					shift = (byte)((q & 0xFF) + (width & 0xFF));
					if ((shift & 0xFF) >= 8)
					{
						shift = (byte)(shift & 0xFF & 7);
						pos++;
					}
					if ((pos & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
					{
						throw new InvalidOperationException();
					}

					value = (base[(int)pos] & 0xFF) >> (shift & 0xFF) & 0xFFFF;
					q = (byte)((shift & 0xFF) + (width & 0xFF));

					if ((q & 0xFF) >= 8 && ((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) < (Compressed_Size & 0xFFFFFFFFL))
					{
						value = (value & 0xFFFF | ((base[(int)((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL)] & 0xFF) << (8 + (width & 0xFF) - (q & 0xFF))) & 0xFFFF) & 0xFFFF;
						q = (byte)(q & 0xFF & 7);
						pos++;
					}

					mask = (1 << (width & 0xFF)) - 1 & 0xFFFF;
					// The decoded code value becomes the high byte of the distance: width 1 with v
					// = 0 gives 1 << 8 = 256.
					lzd = ((mask & 0xFFFF) + (value & 0xFFFF & (mask & 0xFFFF) & 0xFFFF) & 0xFFFF) << 8 & 0xFFFF;
				}
			}

			if (((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (Compressed_Size & 0xFFFFFFFFL))
				throw new InvalidOperationException();
			// The low 8 bits of the distance always follow, read from the two-byte window at q in
			// the same way as a literal.
			value = ((base[(int)((pos & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL)] & 0xFF) << 8 | base[(int)pos] & 0xFF) >> (q & 0xFF) & 0xFFFF;
			pos++;

			lzd = (lzd & 0xFFFF | (byte)(value & 0xFFFF & 0xFF) & 0xFF) & 0xFFFF;
			// base4 is an absolute index, so a back-reference may reach bytes that were in base2
			// before Decompressed_Size; the whole copy is bounds-checked against base3 before any
			// byte is written.
			if ((lzd & 0xFFFF) > (base4 & 0xFFFFFFFFL))
			{
				throw new InvalidOperationException();
			}
			if (((base4 & 0xFFFFFFFFL) + (lzl & 0xFFFF) & 0xFFFFFFFFL) > (base3 & 0xFFFFFFFFL))
			{
				throw new InvalidOperationException();
			}
			// The byte-by-byte copy lets the source overlap the bytes being written: after "a",
			// distance 1 with length 4 gives "aaaaa".
			for (; (lzl & 0xFFFF) > 0; lzl--)
			{
				base2[(int)base4] = base2[(int)((base4 & 0xFFFFFFFFL) - (lzd & 0xFFFF) & 0xFFFFFFFFL)];
				base4++;
			}
		}

		return base4;
	}
}
