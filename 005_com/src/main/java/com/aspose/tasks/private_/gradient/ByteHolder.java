/*
 * Holds a byte array as given and returns that same reference.
 */
package com.aspose.tasks.private_.gradient;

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
