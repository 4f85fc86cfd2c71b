/*
 * Presents a RandomAccessStream as a java.io.OutputStream; writes and close go straight to it with
 * no buffering here.
 */
package com.belvovio.signature.internal.stream.adapters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

/*
 * Адаптер выходного потока байт для записи в поток
 */
public final class OutputStreamAdapter extends java.io.OutputStream
{
	RandomAccessStream baseStream;

	public OutputStreamAdapter(RandomAccessStream baseStream)
    {
        this.baseStream = baseStream;
    }

    @Override
	public void write(int w)
    {
		// Only the low eight bits of w are written.
		baseStream.writeByte((byte)w);
    }

    @Override
	public void write(byte[] b, int off, int len)
    {
        baseStream.write(b, off, len);
    }

    @Override
	   public void close() 
	    {
        baseStream.close();
    }
    
}
