/*
 * Holds the current byte and the position of the next bit in it, with bits taken either
 * most-significant first or least-significant first.
 */
package com.belvovio.signature.internal.pdf;

abstract class BitCursor
{
	protected boolean msbFirst;

	protected byte currentByte;
	protected int bitIndex;

	protected BitCursor(boolean isMsbFirst)
	{
		this.msbFirst = isMsbFirst;
        this.reset();
	}

	protected final void reset()
	{
        this.currentByte = 0;
        this.bitIndex = 0;
	}

	protected final byte currentMask()
	{
		// With msbFirst and bitIndex 2 the mask is 128 >> 2 = 0x20; without it, 1 << 2 = 0x04.
		return (byte)(msbFirst ? (128 >> bitIndex) : (1 << bitIndex));
	}
}
