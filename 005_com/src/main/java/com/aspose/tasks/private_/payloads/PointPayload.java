/*
 * Base for payloads holding one point stored in 8 bytes. parse reads point from the payload start,
 * and write emits it back and advances 8 bytes, so payloadSize and write agree and the record
 * totals 16 bytes.
 */
package com.aspose.tasks.private_.payloads;

import java.awt.Point;
import java.io.IOException;

import com.aspose.tasks.private_.exceptions.ParsingException;

/**
 * Abstract base type for record payloads with a single 8 byte point as payload.
 *
 * @see Payload
 */
public abstract class PointPayload extends Payload
{
	/**
	 * The point associated with this record.
	 */
	protected Point point;

	/**
	 * Parse the provided buffer of data as an within-record payload.
	 *
	 * @param source The source buffer containing the payload.
	 * @param index Start index of the payload in the source buffer.
	 */
	@Override
	public void parse(byte[] source, int index, int recordLength) throws ParsingException, IOException
	{
		point = com.aspose.tasks.private_.io.BinaryIO.readPoint(source, index);
	}

	/**
	 * Gets the size of the payload data in bytes.
	 */
	@Override
	public int payloadSize()
	{
		return 8;
	}

	/**
	 * Serializes the {@link Payload} to the specified buffer.
	 *
	 * @param dest The buffer to which the payload should be serialized to.
	 */
	@Override
	public int write(byte[] dest, int index)
	{
		com.aspose.tasks.private_.io.BinaryIO.writePoint(dest, index, point);
		// point must be set by parse or a subclass before writing; the returned index is the
		// position after the point.
		return index + 8;
	}
}
