/*
 * Stores a boolean as a one-byte payload with type tag 0, decoding it into a cached value on the
 * first getBoolean call.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;

public class BooleanRecord extends ByteRecord2
{
	private Nullable<Boolean> cachedValue = new Nullable<>();

	public BooleanRecord()
	{
		setType(0);
	}

	public BooleanRecord(boolean value)
	{
		setType(0);
		setData(new byte[1]);
		getData()[0] = value ? (byte)(1 & 0xff): (byte)(0 & 0xff);
	}

	public final boolean getBoolean()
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
		// Any non-zero first byte reads as true.
		cachedValue = new Nullable<>((getData()[0] & 0xFF) != 0);
	}

}
