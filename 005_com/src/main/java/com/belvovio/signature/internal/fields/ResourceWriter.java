package com.belvovio.signature.internal.fields;

/**
 * Shared resource that remembers whether its content was already written.
 */
abstract class ResourceWriter
{
	private boolean written;

	/**
	 * Invokes abstract writeContent to write the content.
	 */
	final void write(String contentStyle) throws Exception
	{
		// written is set only after writeContent returns, so a failed write leaves it false. write
		// itself never checks isWritten.
		writeContent(contentStyle);
		written = true;
	}

	/**
	 * URI of the resource.
	 */
	abstract String getUri() throws Exception;

	/**
	 * Indicates if the resource was already written into the output.
	 */
	final boolean isWritten()
	{
		return written;
	}

	/**
	 * Writes the content; implemented in derived classes.
	 */
	protected abstract void writeContent(String contentStyle) throws Exception;
}
