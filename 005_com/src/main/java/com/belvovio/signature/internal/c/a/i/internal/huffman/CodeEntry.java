/*
 * A single slot of the lookup table that CanonicalHuffman.buildTable fills and readFastSymbol
 * reads.
 */
package com.belvovio.signature.internal.c.a.i.internal.huffman;

/// <summary>
/// Entry of a Huffman lookup table.
/// </summary>
public class CodeEntry
{
    private short value;
    /**
     * 0 marks a free slot, a positive value is the code length to consume, and a negative value is
     * a subtable width whose offset is in value.
     */
    private short bits;

    public short getValue()
    {
        return value;
    }

    public void setValue(short value)
    {
        this.value = value;
    }

    public short getBits()
    {
        return bits;
    }

    public void setBits(short bits)
    {
        this.bits = bits;
    }
}
