/*
 * Fills a byte array of fixed size from the front by successive appends, either from a
 * BinaryReader or from another array, and tracks the filled length in a cursor. Each append first
 * checks that the buffer is not already full and that the new bytes fit, then copies them and
 * reports whether this append made the buffer full. Callers can therefore keep appending until a
 * call returns true and then take the array.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidDataException;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.binaryio.BinaryReader;

/**
 * Represents the fixed buffer.
 */
public final class FixedBuffer
{
	/**
	 * Stores the buffer.
	 */
	private final byte[] buffer;

	/**
	 * Stores current position.
	 */
	private int position;

	/**
	 * Initializes a new instance of the {@link FixedBuffer} class.
	 *
	 * @param size The size.
	 */
	public FixedBuffer(int size) {
		// Capacity is fixed here, and position counts the filled bytes; the shown code only ever
		// increases it.
		this.buffer = new byte[size];
		this.position = 0;
	}



	/**
	 * Gets the buffer.
	 *
	 * @return The buffer.
	 */
	public byte[] getBuffer()
	{
		// Returns the backing array itself, so bytes past the filled position stay zero until they
		// are written.
		return this.buffer;
	}

	/**
	 * Gets a value indicating whether this instance is full.
	 *
	 * @return {@code true} if this instance is full; otherwise, {@code false}.
	 */
	public boolean isFull()
	{
		return this.position == this.buffer.length;
	}

	/**
	 * Writes to buffer.
	 *
	 * @param n      Number of bytes.
	 * @param reader The input.
	 * @return {@code true} if buffer is filled successfully; otherwise, {@code false}.
	 * @throws ImageLibException The buffer is filled yet.
	 */
	public boolean writeChunk(int n, BinaryReader reader)
	{
		if (this.position >= this.buffer.length)
		{
			throw new ImageLibException("Buffer is filled yet.");
		}

		// Example: with capacity 10 and position 6, n of 4 fills bytes 6 to 9 and returns true,
		// while n of 5 throws.
		if (this.position + n > this.buffer.length)
		{
			throw new ImageLibException("Too much data.");
		}

		reader.read(this.buffer, this.position, n);
		this.position += n;
		return this.position == this.buffer.length;
	}

	/**
	 * Writes to buffer.
	 *
	 * @param data Sequence of bytes.
	 * @return {@code true}, if buffer is filled; otherwise {@code false}.
	 * @throws ImageLibException The buffer is filled yet.
	 */
	public boolean write(byte[] data)
	{
		if (data == null)
		{
			throw new InvalidDataException("The partial can not be null");
		}

		int n = data.length;
		// This check comes before the size test, so once the buffer is full even an empty array
		// throws.
		if (this.position >= this.buffer.length)
		{
			throw new ImageLibException("Buffer is filled yet.");
		}

		if (this.position + n > this.buffer.length)
		{
			throw new ImageLibException("Too much data.");
		}

		System.arraycopy(data, 0, this.buffer, this.position, data.length);
		this.position += n;
		return this.position == this.buffer.length;
	}
}
