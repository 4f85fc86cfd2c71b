/*
 * Stores a 32-bit int as a four-byte little-endian payload with type tag 1, decoding it through
 * LittleEndianConverter on the first getInt call.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;

public class IntRecord2 extends ByteRecord2
{
	private Nullable<Integer> cachedValue = new Nullable<>();

	public IntRecord2()
	{
		setType(1);
	}

	public IntRecord2(int val)
	{
		setType(1);
		setData(new byte[4]);
		// little-endian byte order
		getData()[0] = (byte) val;
		// Example: 0x12345678 is stored as the bytes 0x78, 0x56, 0x34, 0x12.
		getData()[1] = (byte) ((val >> 8) & 0xFF);
		getData()[2] = (byte) ((val >> 16) & 0xFF);
		getData()[3] = (byte) ((val >> 24) & 0xFF);
	}

	public final int getInt()
	{
		if (!cachedValue.hasValue())
		{
			readPayload();
		}
		return cachedValue.getValue();
	}

	@Override
	protected void readPayload()
	{
		cachedValue = new Nullable<>(LittleEndianConverter.readInt(getData()));
	}

}
