/*
 * One code waiting to be placed by buildTable: its length in bits, the symbol index it decodes to,
 * and the code left-aligned in a 32-bit BitCodes.
 */
package com.belvovio.signature.internal.c.a.i.internal.huffman;

import com.belvovio.signature.internal.core.engine.imaging.internal.bits.BitCodes;

/// <summary>
/// Length, symbol index and code bits of a single Huffman code.
/// </summary>
public class CodeLength
{
    private byte length;
    private short code;
    /**
     * Both accessors pass through copy(), so changes must be written back with setCodeBits, as
     * buildTable does.
     */
    private BitCodes codeBits = new BitCodes();

    public byte getLength()
    {
        return length;
    }

    public void setLength(byte length)
    {
        this.length = length;
    }

    public short getCode()
    {
        return code;
    }

    public void setCode(short code)
    {
        this.code = code;
    }

    public BitCodes getCodeBits()
    {
        return codeBits.copy();
    }

    public void setCodeBits(BitCodes codeBits)
    {
        this.codeBits = codeBits.copy();
    }
}
