/*
 * Keeps a payload as a byte copy: parse copies recordLength bytes into a new array and write
 * copies them back, so the payload round-trips unchanged whatever it contains. getSize reports the
 * constructor value, independent of the bytes held.
 */
package com.aspose.tasks.private_.records3;

import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.exceptions.ParsingException;

import java.io.IOException;

/**
 * A record payload kept as raw bytes.
 *
 * @see com.aspose.tasks.private_.payloads.Payload
 */
public class RawPayload extends Payload
{
	private byte[] data;
	private int size;

	/**
	 * Initializes a new instance of the {@link RawPayload} class.
	 *
	 * @param size The value returned by {@link #getSize()}.
	 */
	public RawPayload(int size)
	{
		this.size = size;
		data = null;
	}

	/**
	 * Copies the payload bytes from the provided buffer.
	 *
	 * @param source The source buffer containing the payload.
	 * @param index Start index of the payload in the source buffer.
	 * @param recordLength Number of bytes to copy.
	 */
	@Override
	public void parse(byte[] source, int index, int recordLength) throws ParsingException, IOException
	{
		// A negative recordLength throws NegativeArraySizeException. If the source holds fewer
		// than index + recordLength bytes, ArrayIndexOutOfBoundsException is thrown partway
		// through the copy.
		data = new byte[recordLength];
		for (int n = 0; n < recordLength; n++)
			data[n] = source[index + n];
	}

	@Override
	public int getSize()
	{
		return size;
	}

	/**
	 * Gets the size of the payload data in bytes.
	 */
	@Override
	public int payloadSize()
	{
		// data is null until parse runs, so this method and write both throw NullPointerException
		// before then.
		return data.length;
	}

	/**
	 * Writes the payload bytes to the specified buffer.
	 *
	 * @param dest The buffer to which the payload is written.
	 * @param index Start index in the destination buffer.
	 */
	@Override
	public int write(byte[] dest, int index)
	{
		for (int n = 0; n < data.length; n++)
			dest[index + n] = data[n];
		return index + data.length;
	}
}
