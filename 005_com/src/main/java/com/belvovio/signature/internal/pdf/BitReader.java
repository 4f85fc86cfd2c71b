/*
 * Reads single bits and multi-bit unsigned values from a PageSource through a BinaryReader,
 * loading a new byte only when the bit position has wrapped back to zero.
 */
package com.belvovio.signature.internal.pdf;

final class BitReader extends BitCursor implements Disposable
{
	private BinaryReader reader;

	public BitReader(PageSource stream, boolean msbFirst) throws Exception
	{
		super(msbFirst);
		this.reader = new BinaryReader(stream);
	}

	public final boolean readBit() throws Exception
	{
		// Bits carry on from the byte already loaded until all eight are used.
		if (this.bitIndex == 0)
		{
			this.currentByte = this.reader.readByte();
		}
		boolean result = BinaryUtils.isBitSet(this.currentByte, this.currentMask());
        this.bitIndex++;
        // Wrapping to 0 after the eighth bit makes the next call load the following byte.
        if (this.bitIndex == 8)
        {
            this.bitIndex = 0;
        }
        return result;
	}

	public final long readBits(int length) throws Exception
	{
		if (!this.msbFirst)
        {
            throw new UnsupportedOperationException("Reading LSB ordered values is not supported.");
        }
        // Capping length at 63 keeps the sum below 2^63, so the result stays a non-negative long.
        if ((length < 0) || (length > 63))
        {
            throw new IllegalArgumentException("Parameter name: length");
        }
        if (length == 0)
        {
            return 0L;
        }
        long result = 0L;
        // The first bit read is the highest: for length 3, bits 1, 0, 1 add 4 and 1, giving 5.
        long multiplier = 1L << (length - 1);
        for (int i = 0; i < length; i++)
        {
            result += readBit() ? multiplier : 0;
            multiplier >>= 1;
        }
        return result;
	}

	@Override
	public final void dispose() throws Exception
	{
		this.reader.close();
	}
}
