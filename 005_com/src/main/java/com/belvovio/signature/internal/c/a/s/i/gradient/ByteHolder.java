/*
 * Wraps a byte array and returns the same array reference it was given.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

public final class ByteHolder
{
	private byte[] data;

	public ByteHolder(byte[] data)
	{
		this.data = data;
	}

	public byte[] getData()
	{
		return data;
	}
}
