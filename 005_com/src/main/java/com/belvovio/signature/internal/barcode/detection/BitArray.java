/*
 * Packs a fixed number of bits into 32-bit ints, with bit i in word i/32 at position i%32. Every
 * read and write is checked against the logical length, not the word count.
 */
package com.belvovio.signature.internal.barcode.detection;

public class BitArray
{
    private int[] bits;
    private int length;

    public BitArray(int length)
    {
        this(length, false);
    }

    public BitArray(int length, boolean defaultValue)
    {
        if (length < 0)
        {
            throw new com.belvovio.signature.internal.barcode.exceptions.ArgumentOutOfRangeException2("length");
        }

        // Rounds up to whole words: a length of 33 gives (33+31)/32 = 2 ints, and a length of 0
        // gives an empty array.
        bits = new int[(length + 31) / 32];
        this.length = length;

        // -1 has all 32 bits set, so with defaultValue true the spare bits past length in the last
        // word are set too.
        int binaryValue = defaultValue ? -1 : 0;
        for (int i = 0; i < bits.length; i++)
        {
            bits[i] = binaryValue;
        }
    }

    public boolean isSet(int i)
    {
        return this.getBit(i);
    }

    public void setBit(int i, boolean value)
    {
        this.assignBit(i, value);
    }

    public boolean getBit(int i)
    {
        if (i < 0 || i >= this.length)
        {
            throw new com.belvovio.signature.internal.barcode.exceptions.ArgumentOutOfRangeException2("index");
        }
        // Example: i = 37 reads word 1 with mask 1 << 5.
        return (bits[i / 32] & (1 << (i % 32))) != 0;
    }

    public void assignBit(int i, boolean value)
    {
        if (i < 0 || i >= this.length)
        {
            throw new com.belvovio.signature.internal.barcode.exceptions.ArgumentOutOfRangeException2("index");
        }

        if (value)
        {
            bits[i / 32] |= ((1) << (i % 32));
        }
        else
        {
            // Clears only the one bit and keeps the other 31 in the word.
            bits[i / 32] &= ~((1) << (i % 32));
        }
    }

    public int getLength()
    {
        return this.length;
    }
}
