/*
 * Pairs a raw byte buffer with the position it is associated with.
 */
package com.aspose.email;

class DataBlock
{
    byte[] data;
    long position;

    public DataBlock(byte[] data, long position)
    {
        this.data = data;
        this.position = position;
    }
}
