/*
 * Exposes a RandomAccessStream as a java.io.InputStream, passing reads, skips, length queries and
 * close to the wrapped stream, which stays reachable through getBaseStream.
 */
package com.belvovio.signature.internal.stream.adapters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

/*
 * Входной поток чтения из потока адаптер байт
 */	
public final class InputStreamAdapter extends java.io.InputStream
{
	RandomAccessStream baseStream;

	public InputStreamAdapter(RandomAccessStream baseStream)
    {
        this.baseStream = baseStream;
    }

    @Override
	public int read()
    {
        return baseStream.readByte();
    }

    @Override
	public int read(byte[] b, int off, int size)
    {
        if (size == 0) return 0;
        int actual = baseStream.read(b, off, size);
        // A zero-byte result from the base stream becomes -1, InputStream's end-of-stream signal;
        // zero-length requests return 0 earlier so they are not taken for the end.
        return actual == 0 ? -1 : actual;
    }

    @Override
	public long skip(long n)
    {
        long position = baseStream.getPosition();
        // 1 = seek relative to the current position
        return baseStream.seek(n, 1) - position;            
    }

    @Override
	public int available()
    {
        return (int)(baseStream.getLength() - baseStream.getPosition());
    }

    @Override
	public void close()
    {
        baseStream.close();
    }

	public RandomAccessStream getBaseStream()
    {
        return baseStream;
    }
    
}
