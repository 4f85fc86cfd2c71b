/*
 * Base for payloads holding exactly one rectangle in 16 bytes. parse reads rect from the payload
 * start, and write emits it back and returns the index 16 bytes on, so payloadSize and write
 * always agree and the record totals 24 bytes with the header.
 */
package com.aspose.tasks.private_.payloads;

import java.awt.Rectangle;
import java.io.IOException;

import com.aspose.tasks.private_.exceptions.ParsingException;

/**
 * Abstract supertype for record payloads with a single 16 byte rectangle as payload.
 *
 * @see Payload
 */
public abstract class RectanglePayload extends Payload
{
	/**
	 * The rectangle that applies to this record.
	 */
	protected Rectangle rect;

	/**
	 * Parse the provided buffer of data as an within-record payload.
	 *
	 * @param source The source buffer containing the payload.
	 * @param index Start index of the payload in the source buffer.
	 */
	@Override
	public void parse(byte[] source, int index, int recordLength) throws ParsingException, IOException
	{
		rect = com.aspose.tasks.private_.io.BinaryIO.readRectangle(source, index);
		index += 16;
	}

	/**
	 * Gets the size of the payload data in bytes.
	 */
	@Override
	public int payloadSize()
	{
		return 16;
	}

	/**
	 * Serializes the {@link Payload} to the specified buffer.
	 *
	 * @param dest The buffer to which the payload should be serialized to.
	 */
	@Override
	public int write(byte[] dest, int index)
	{
		com.aspose.tasks.private_.io.BinaryIO.writeRectangle(dest, index, rect);
		// rect must be set by parse or a subclass first; the returned index is the end of the
		// rectangle.
		return index + 16;
	}
}
