/*
 * Builds a six-byte record of type 0x1017 from two column values, and lets a caller set its
 * alignment byte from a numeric code plus a wrap flag.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.ByteConverter;

class AlignmentRecord extends BiffRecord
{
	AlignmentRecord(int col1, int col2)
	{
		setType(0x1017);
		setLength(6);
		data = new byte[6];
		// Bytes 0–1 hold col1 negated and narrowed to a short, and bytes 2–3 hold col2. Byte 4 is
		// filled by setAlignment, and byte 5 stays zero.
		System.arraycopy(ByteConverter.toBytes(((short) -col1)), 0, data, 0, 2);
		System.arraycopy(ByteConverter.toBytes(((short) col2)), 0, data, 2, 2);
	}

	void setAlignment(int value, boolean wrap)
	{
		// Horizontal alignment
		{
			// Codes come in pairs that share an output; for example, 7 and 10 both give 0x03. A
			// code with no case leaves byte 4 as it was, so an earlier value survives.
			switch (value)
			{
				case 6:
				case 9:
					data[4] = 0x01;
					break;
				case 7:
				case 10:
					data[4] = 0x03;
					break;
				case 8:
				case 11:
					data[4] = 0x07;
					break;
				case 15:
				case 19:
					data[4] = 0x02;
					break;
				case 16:
				case 20:
					data[4] = 0x06;
					break;
				case 22:
				case 51:
					data[4] = 0x02;
					break;
				case 23:
				case 52:
					data[4] = 0x06;
					break;
				case 24:
				case 53:
					data[4] = 0x01;
					break;
				case 25:
				case 54:
					data[4] = 0x03;
					break;
				case 26:
				case 55:
					data[4] = 0x07;
					break;
				case 29:
					data[4] = 0x02;
					break;
				case 30:
					data[4] = 0x06;
					break;
				case 31:
					data[4] = 0x01;
					break;
				case 32:
					data[4] = 0x03;
					break;
				case 33:
					data[4] = 0x07;
					break;
			}
		}

		// Wrap text
		if (wrap)
		{
			// Bit 0x08 is ORed on top, so code 7 with wrap gives 0x0B, and no call ever clears it.
			data[4] |= 8;
		}
	}
}
