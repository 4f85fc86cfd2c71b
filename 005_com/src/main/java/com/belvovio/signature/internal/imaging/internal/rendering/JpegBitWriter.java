/*
 * Packs variable-length bit codes into bytes, most significant bit first, and writes them to a
 * JpegOutputStream. A 0 byte is inserted after every 0xFF byte that is output. Bits still waiting
 * to be written sit in bitBuffer, aligned down from bit 23, and bitCount says how many are valid.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.InvalidFormatException;

public class JpegBitWriter
{
    private JpegOutputStream stream = null;
    private int bitBuffer;
    private int bitCount;

    public JpegBitWriter(JpegOutputStream stream)
    {
        this.stream = stream;
        bitCount = 0;
        bitBuffer = 0;
    }

    public JpegOutputStream getStream()
    {
        return stream;
    }

    /**
     * count must be nonzero, and bits is masked to its low count bits. Example: with an empty
     * buffer, writeBits(0b101, 3) shifts the bits left by 21, writes nothing, and leaves bitCount
     * at 3.
     */
    public void writeBits(int bits, int count)
    {
        if (count == 0)
        {
            throw new InvalidFormatException("Attempt to write 0 bits");
        }

        int bitsPending = this.bitCount;
        int bitDataLocal;
        bits = bits & ((1 << count) - 1);
        bitsPending += count;
        bitDataLocal = bits << (24 - bitsPending) | bitBuffer;
        for (; (bitsPending >= 8); )
        {
            int b = (bitDataLocal >> 16) & 0xff;
            writeByte((byte)b);
            if (b == 0xff)
            {
                writeByte((byte)0);
            }

            bitDataLocal <<= 8;
            bitsPending -= 8;
        }

        bitBuffer = bitDataLocal;
        bitCount = bitsPending;
    }

    public void writeByte(byte data)
    {
        stream.writeByte(data);
    }

    /**
     * Adds seven 1 bits, so a partial byte holding 1 to 7 bits is completed with ones and written.
     * Any bits left over after that are discarded.
     */
    public void flush()
    {
        this.writeBits(0x7F, 7);
        bitBuffer = 0;
        bitCount = 0;
    }
}
