package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;

/**
 * Discards every write and reads nothing; length and position stay 0, and every capability reports
 * true, so writers such as StreamWriter accept it.
 */
class NullStream extends RandomAccessStream
{
	/**
	 * Constructor
	 */
	public NullStream()
	{
	}

	/**
	 * Can read
	 */
	@Override
	public boolean canRead()
	{
		return true;
	}

	/**
	 * Can seek
	 * @return true
	 */
	@Override
	public boolean canSeek()
	{
		return true;
	}

	/**
	 * Can write
	 * @return true
	 */
	@Override
	public boolean canWrite()
	{
		return true;
	}

	/**
	 * Stream length
	 * @return 0
	 */
	@Override
	public long getLength()
	{
		return 0;
	}

	/**
	 * Stream position
	 * @return 0
	 */
	@Override
	public long getPosition()
	{
		return 0;
	}

	/**
	 * Sets the stream position; not supported
	 */
	@Override
	public void setPosition(long position)
	{
		// Positioning goes through seek, which returns 0 without moving; setting the position
		// throws.
		throw new NotSupportedException("The NullStream does not support setPosition operation.");
	}

	/**
	 * Flushes the stream
	 */
	@Override
	public void flush()
	{
	}

	/**
	 * Reads from the stream
	 * @return 0
	 */
	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		// Always 0 bytes, the same as being at end of stream.
		return 0;
	}

	/**
	 * Reads a byte
	 * @return -1
	 */
	@Override
	public int readByte()
	{
		return -1;
	}

	/**
	 * Seeks the stream
	 */
	@Override
	public long seek(long offset, int loc)
	{
		return 0;
	}

	/**
	 * Sets the stream length
	 */
	@Override
	public void setLength(long value)
	{
	}

	/**
	 * Writes to the stream
	 */
	@Override
	public void write(byte[] buffer, int offset, int count)
	{
	}

	/**
	 * Writes a byte
	 */
	@Override
	public void writeByte(byte value)
	{
	}
}
