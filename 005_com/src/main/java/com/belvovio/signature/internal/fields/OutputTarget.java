/*
 * Wraps either a page buffer or an output stream as a rendering destination. For a stream,
 * getOrCreateBuffer hands out an in-memory ByteSource, which flush later rewinds and copies into
 * the stream, so flush must come after all writing.
 */
package com.belvovio.signature.internal.fields;

import java.io.OutputStream;

final class OutputTarget
{
	private com.belvovio.signature.internal.pdf.PageSource buffer;
	private OutputStream outputStream;
	private boolean closeOnDone;

	OutputTarget(com.belvovio.signature.internal.pdf.PageSource buffer, boolean closeOnDone)
	{
		this.buffer = buffer;
		this.closeOnDone = closeOnDone;
	}

	OutputTarget(OutputStream outputStream, boolean closeOnDone)
	{
		this.outputStream = outputStream;
		this.closeOnDone = closeOnDone;
	}

	final com.belvovio.signature.internal.pdf.PageSource getOrCreateBuffer()
	{
		if (outputStream != null && buffer == null)
		{
			// With a stream target, the first call creates a ByteSource that later calls
			// return again.
			buffer = new com.belvovio.signature.internal.pdf.ByteSource();
		}

		return buffer;
	}

	final void flush() throws Exception
	{
		if (outputStream != null)
		{
			if (buffer != null)
			{
				buffer.setPosition(0L);
				com.belvovio.signature.internal.pdf.Metrics.copyStream(buffer, outputStream);
			}

			// The stream is closed only when closeOnDone is false; with true it is left open.
			if (!closeOnDone)
			{
				outputStream.close();
			}

		}
		else if (!closeOnDone)
		{
			// For a buffer target, flush copies nothing and only closes the buffer, again only
			// when closeOnDone is false.
			buffer.close();
		}

	}
}
