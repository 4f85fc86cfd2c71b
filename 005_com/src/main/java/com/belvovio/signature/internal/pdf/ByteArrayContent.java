/*
 * Exposes an in-memory byte array as stream content: each createStream call wraps the same array
 * in a new ByteSource, and a null array counts as having no data and a size of 0.
 */
package com.belvovio.signature.internal.pdf;

public final class ByteArrayContent extends StreamContent
{

    public ByteArrayContent(byte[] data)
    {
        this.data = data;
    }


    @Override
    public final PageSource createStream() throws Exception
    {
        return new ByteSource(this.data);
    }


    private byte[] data;

    public final byte[] getData()
    {
        return this.data;
    }

    @Override
    public final int getSize()
    {
        if (!this.hasData())
        {
            return 0;
        }

        return this.data.length;
    }

    @Override
    public final boolean hasData()
    {
        return this.data != null;
    }

}
