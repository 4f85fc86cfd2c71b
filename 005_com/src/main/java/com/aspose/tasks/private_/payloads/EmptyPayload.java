/*
 * Base for payloads that carry no data: parse reads nothing, the size is zero and write returns
 * the index unchanged, so such a record is only its 8 header bytes.
 */
package com.aspose.tasks.private_.payloads;

import com.aspose.tasks.private_.exceptions.ParsingException;

import java.io.IOException;

/**
 * Abstract base type for record payloads without payload data.
 *
 * @see Payload
 */
public abstract class EmptyPayload extends Payload
{
	@Override
	public void parse(byte[] source, int index, int recordLength) throws ParsingException, IOException
	{
	}

	@Override
	public int payloadSize()
	{
		return 0;
	}

	@Override
	public int write(byte[] dest, int index)
	{
		return index;
	}
}
