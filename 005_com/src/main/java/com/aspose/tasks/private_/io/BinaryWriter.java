/*
 * Writes bytes and little-endian 16-, 32- and 64-bit integers and floats to a Stream, staging
 * fixed-size values in a 16-byte scratch array before each stream write. Default writes to
 * Stream.nullStream. Disposing closes the stream and clears the buffer and encoding, and marks the
 * writer closed.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ObjectDisposedException;

public class BinaryWriter implements DisposableIterator
{
	/**
	 * Shared instance built on Stream.nullStream with the default encoding.
	 */
	public static BinaryWriter Default = new BinaryWriter();

	protected Stream stream;

	private EncodingProvider encoding;

	private byte[] buffer;

	private boolean closed;

	protected BinaryWriter()
	{
		this(Stream.nullStream, EncodingProvider.getDefaultEncoding());
	}

	public BinaryWriter(Stream stream)
	{
		this(stream, EncodingProvider.getDefaultEncoding());
	}

	public BinaryWriter(Stream stream, EncodingProvider encoding)
	{
		if (stream == null)
		{
			throw new ArgumentNullException2("output");
		}

		if (encoding == null)
		{
			throw new ArgumentNullException2("encoding");
		}

		if (!stream.canWrite())
		{
			throw new ArgumentException2("Stream does not support writing or already closed.");
		}

		this.stream = stream;
		this.encoding = encoding;
		buffer = new byte[16];
	}

	@Override
	public void dispose()
	{
		release(true);
	}

	protected void release(boolean disposing)
	{
		if (disposing && stream != null)
		{
			stream.close();
		}
		buffer = null;
		encoding = null;
		closed = true;
	}

	public void writeByte(byte value)
	{
		// Uses the scratch buffer, so this needs a writer that has not been released.
		buffer[0] = value;
		stream.write(buffer, 0, 1);
	}

	public void writeBytes(byte[] bytes)
	{
		stream.write(bytes, 0, bytes.length);
	}

	public void writeInt16(short value)
	{
		buffer[0] = (byte)value;
		buffer[1] = (byte)(value >> 8);
		stream.write(buffer, 0, 2);
	}

	/**
	 * Keeps only the low 16 bits: 0x12345 is written as 0x2345, bytes 45 23.
	 */
	public void writeInt16Truncated(int value)
	{
		writeInt16((short)value);
	}

	public void writeInt32(int value)
	{
		if (closed)
		{
			throw new ObjectDisposedException(
					"BinaryWriter",
					"Cannot write to a closed BinaryWriter");
		}

		// The low byte goes first: 0x11223344 is written as 44 33 22 11.
		buffer[0] = (byte)value;
		buffer[1] = (byte)(value >> 8);
		buffer[2] = (byte)(value >> 16);
		buffer[3] = (byte)(value >> 24);
		stream.write(buffer, 0, 4);
	}

	// writes the low 32 bits, then the high 32 bits of the value
	public void writeInt64(long value)
	{
		writeInt32((int)value);
		writeInt32((int)(value >> 32));
	}

	public void writeSingle(float value)
	{
		// Writes the IEEE 754 bit pattern, so readSingle on BinaryReader restores the same float.
		writeInt32(Float.floatToIntBits(value));
	}
}
