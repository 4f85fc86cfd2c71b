/*
 * Keeps a 24-byte bit set of code pages. markCodePage turns a charset into a code page, finds its
 * position in the static table and sets the matching bit. getData returns the same array the map
 * writes into.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayHelper;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CodePages;

final class FontCodePageMap
{
	private static int[] codePages = new int[] {
			1252, 1250, 1251, 1253, 1254, 1255, 1256, 1257, 1258,
			0, 0, 0, 0, 0, 0, 0,
			874, 932, 936, 949, 950, 1361,
			0, 0, 0, 0, 0, 0, 0, 0,
			0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			869, 866, 865, 864, 863, 862, 861, 860, 857, 855, 852, 775, 737, 708, 850, 437
	};

	private byte[] data;

	FontCodePageMap(final byte[] data)
	{
		// A passed array is used and changed in place; without one, the map starts as 24 zero
		// bytes.
		this.data = data == null ? new byte[24] : data;
	}

	final void markCodePage(final int codePage)
	{
		switch (codePage)
		{
			case -1:
			case 1:
				return;

			default:
			{
				int index;
				switch (codePage)
				{
					case 2: // Symbol character set
					{
						index = 31;
						break;
					}

					default:
					{
						final int cp = CodePages.codePageOf(codePage, 1252); // use windows-1252 if the font cset is unknown

						index = ArrayHelper.indexOf(FontCodePageMap.codePages, cp, 0, FontCodePageMap.codePages.length);
						break;
					}
				}

				if (index >= 0)
				{
					// Table positions map to bytes 16 onward, eight per byte, counted from the
					// least significant bit. For example, 1252 at index 0 sets byte 16 bit 0, and
					// the Symbol index 31 sets byte 19 bit 7. A code page missing from the table
					// leaves the data unchanged.
					final int i = 16 + index / 8;  // flag position
					final int j = index % 8;       // The bit number associated with the code page (beginning at the least significant bit.)

					this.data[i] = (byte)Adapters.setBit(this.data[i] & 0xFF, (byte)(1 << j) & 0xFF, true);
				}

				break;
			}
		}
	}

	final byte[] getData()
	{
		return this.data;
	}
}
