/*
 * Packs a fixed signature and a version into one int header word. A new instance starts with that
 * signature and version 2, and unpack replaces both from an unboxed int.
 */
package com.aspose.tasks.private_.objects;

import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.runtime.ArrayConverter;

public final class PackedHeader extends DataStructure
{
	private int version;
	private int signature = 900097;

	public final int getSignature()
	{
		return this.signature;
	}

	/**
	 * Private, so only unpack can change the signature, and only to the value it already holds.
	 */
	private void setSignature(int value)
	{
		if (value != 900097)
		{
			throw new ArgumentOutOfRangeException2("value");
		}

		this.signature = value;
	}

	public final int getVersion()
	{
		return this.version;
	}

	private void setVersion(int value)
	{
		this.version = value;
	}

	public PackedHeader()
	{
		this.version = 0x02;
	}


	@Override
	public void unpack(Object value)
	{
		// Masking with a long constant keeps the shift unsigned, so a set top bit does not extend
		// into the result.
		int i = ArrayConverter.unbox((Object)value, int.class).intValue();
		// the upper 20 bits hold the signature, the lower 12 bits the version
		this.setSignature((int)((i & 0xFFFFF000L) >> 12));
		this.setVersion(i & 0xFFF);
	}
}
