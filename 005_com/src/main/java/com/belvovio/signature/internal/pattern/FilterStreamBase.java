/*
 * Base for write-only encoding wrappers. A subclass overrides write to transform bytes before they
 * reach baseStream, while length and position report those of the wrapped stream. Reading,
 * seeking, setting the position and resizing all throw NotSupportedException.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.drawing.core.engine.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.system.io.ByteStream;

public class FilterStreamBase extends ByteStream
{
	protected final ByteStream baseStream;

	FilterStreamBase(ByteStream baseStream)
	{
		this.baseStream = baseStream;
	}

	@Override
	public boolean canRead()
	{
		return false;
	}

	@Override
	public boolean canSeek()
	{
		return false;
	}

	@Override
	public boolean canWrite()
	{
		return true;
	}

	/**
	 * Leaves baseStream untouched, as close does, so the caller must flush and close the wrapped
	 * stream itself.
	 */
	@Override
	public void flush()
	{
	}

	@Override
	public long getLength()
	{
		return baseStream.getLength();
	}

	@Override
	public long getPosition()
	{
		return baseStream.getPosition();
	}

	@Override
	public void setPosition(long value)
	{
		throw new NotSupportedException();
	}

	@Override
	public long seek(long offset, int origin)
	{
		throw new NotSupportedException();
	}

	@Override
	public void setLength(long value)
	{
		throw new NotSupportedException();
	}

	@Override
	public int readByte()
	{
		throw new NotSupportedException();
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		throw new NotSupportedException();
	}

	/**
	 * Throws here. A subclass that must accept single bytes overrides it, as CipherStream does.
	 */
	@Override
	public void writeByte(byte value)
	{
		throw new NotSupportedException();
	}

	/**
	 * By default, bytes pass through unchanged.
	 */
	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		baseStream.write(buffer, offset, count);
	}

	@Override
	public void close()
	{
	}
}
