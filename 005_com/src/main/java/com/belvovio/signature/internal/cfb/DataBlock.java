package com.belvovio.signature.internal.cfb;

/**
 * Wraps one sector's bytes. The array is held as given, not copied.
 */
public class DataBlock
{
    // raw bytes of the block
    private byte[] data = null;

    public byte[] getData()
    {
        return data;
    }

    // Constructor.
    public DataBlock(byte[] data)
    {
        this.data = data;
    }

}
