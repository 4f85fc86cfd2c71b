/*
 * Base for payloads holding one 32-bit integer. parse reads value from the payload start, and
 * write emits it back and advances 4 bytes, matching payloadSize so that getTotalSize comes to 12.
 */
package com.aspose.tasks.private_.payloads;

import java.io.IOException;

import com.aspose.tasks.private_.exceptions.ParsingException;

/**
 * Abstract base type for record payloads with a single 4 byte integer as payload.
 *
 * @see Payload
 */
public abstract class IntPayload extends Payload
{
	/**
	 * The integer value of this record.
	 */
	protected int value;

	/**
	 * Parse the provided buffer of data as an within-record payload.
	 *
	 * @param source The source buffer containing the payload.
	 * @param index Start index of the payload in the source buffer.
	 */
	@Override
	public void parse(byte[] source, int index, int recordLength) throws ParsingException, IOException
	{
		value = com.aspose.tasks.private_.io.BinaryIO.readInt32(source, index);
	}

	/**
	 * Gets the size of the payload data in bytes.
	 */
	@Override
	public int payloadSize()
	{
		return 4;
	}

	/**
	 * Serializes the {@link Payload} to the specified buffer.
	 *
	 * @param dest The buffer to which the payload should be serialized to.
	 */
	@Override
	public int write(byte[] dest, int index)
	{
		com.aspose.tasks.private_.io.BinaryIO.writeInt32(dest, index, value);
		// Returning index + 4 lets the caller continue writing at the end of this payload.
		return index + 4;
	}
}
