/*
 * Base for all record payloads. Subclasses read their fields in parse, report their byte count in
 * payloadSize and emit the same bytes in write, and getTotalSize adds the 8 header bytes to that
 * count. Rendering goes through renderTo, which prepares the context before handing it to
 * renderContent; payloads that draw nothing keep the empty default.
 */
package com.aspose.tasks.private_.payloads;

import com.aspose.tasks.private_.core.Codec;
import com.aspose.tasks.private_.core.ProcessOptions;
import com.aspose.tasks.private_.rendering.RenderContext;
import com.aspose.tasks.private_.rendering.RenderTarget;
import com.aspose.tasks.private_.exceptions.ParsingException;

import java.io.IOException;

/**
 * Abstract base class for record payload classes.
 */
public abstract class Payload implements Codec
{
	/**
	 * Parse the provided buffer of data as an within-record payload.
	 *
	 * @param source The source buffer containing the payload.
	 * @param index Start index of the payload in the source buffer.
	 */
	public abstract void parse(byte[] source, int index, int recordLength) throws ParsingException, IOException;

	/**
	 * Gets the size of the payload data in bytes.
	 */
	public abstract int payloadSize();

	/**
	 * Gets the payload size plus the 8 header bytes.
	 */
	@Override
	public int getTotalSize()
	{
		// For example, a 100-byte payload makes a 108-byte record.
		return 8 + payloadSize();
	}

	@Override
	public void renderTo(RenderTarget target, ProcessOptions options, int availableSpace)
		throws ParsingException
	{
		// The cast throws ClassCastException for a target that is not a RenderContext, and prepare
		// always runs before any subclass drawing.
		RenderContext context = (RenderContext) target;
		context.prepare();
		renderContent(context, options, availableSpace);
	}

	protected void renderContent(RenderContext target, ProcessOptions options, int availableSpace)
		throws ParsingException
	{
	}
}
