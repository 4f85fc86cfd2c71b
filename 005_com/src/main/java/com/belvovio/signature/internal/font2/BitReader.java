package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.common.runtime.lib.k2.TypeHelper;

/** 
 Reads individual bits from the stream.
*/
class BitReader
{
    private byte[] data;
    private int position;
    private boolean lsbFirst;
    private int currentByte;
    /**
     * Bit index within currentByte of the last bit read. It starts one step outside 0..7 so that
     * the first read loads a byte.
     */
    private int bitIndex;

    /** 
     Gets the next byte position to read from.
    */
    public final int getPosition()
    {
        return position;
    }

    public final void setPosition(int value)
    {
        if (value < 0)
        {
            throw new ArgumentException2("Position cannot be less than zero");
        }
        if (value > data.length)
        {
            throw new ArgumentException2("Position is out of data bounds");
        }

        position = value;
        // Resetting the bit index makes the next read load data[value] afresh, so any unread bits
        // of the current byte are dropped. A position equal to the length is accepted, but a later
        // read then indexes past the array.
        bitIndex = lsbFirst ? 7 : 0;
    }

    /** 
     Initializes a new instance of the {@link BitReader} class.

     @param data The byte array containing the data.
     @param lsbFirst Set to <c>true</c> when least-significant-bit first; otherwise <c>false</c>.
    */
    public BitReader(byte[] data, boolean lsbFirst)
    {
        this.data = data;
        this.lsbFirst = lsbFirst;
        bitIndex = this.lsbFirst ? 7 : 0;
    }

    /** 
     Initializes a new instance of the {@link BitReader} class.

     @param data The byte array containing the data.
    */
    public BitReader(byte[] data)
        {
            this(data, false);
        }

    /** 
     Reads the next bit.
    */
    public final boolean readBit()
    {
        return lsbFirst ? readBitLsbFirst() : readBitMsbFirst();
    }

    /** 
     Reads the specified number of bits.

     @param count The number of bits to read.
    */
    public final int readBits(int count)
    {
        int result = 0;
        // The first bit read lands in the most significant place. Example, MSB-first byte 0xA0:
        // readBits(3) gives binary 101 = 5. A count of zero or less returns 0 without reading.
        for (int i = count - 1; i >= 0; i--)
        {
            result <<= 1;
            if (readBit())
            {
                result |= 1;
            }
        }

        return result;
    }

    private boolean readBitMsbFirst()
    {
        // Bits go from 7 down to 0, and stepping below 0 loads the next byte.
        bitIndex--;
        if (bitIndex < 0)
        {
            currentByte = TypeHelper.toInt(data[position], 6);
            position++;
            bitIndex = 7;
        }

        byte mask = (byte)(1 << bitIndex);
        return (currentByte & TypeHelper.toInt(Byte.valueOf(mask), 6)) == TypeHelper.toInt(Byte.valueOf(mask), 6);
    }

    private boolean readBitLsbFirst()
    {
        // Bits go from 0 up to 7, and stepping past 7 loads the next byte.
        bitIndex++;
        if (bitIndex > 7)
        {
            currentByte = TypeHelper.toInt(data[position], 6);
            position++;
            bitIndex = 0;
        }

        byte mask = (byte)(1 << bitIndex);
        return (currentByte & TypeHelper.toInt(Byte.valueOf(mask), 6)) == TypeHelper.toInt(Byte.valueOf(mask), 6);
    }
}
