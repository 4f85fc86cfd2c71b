package com.belvovio.signature.internal.fields;

/**
 * Shared resource writer for css styles.
 */
final class CssResourceWriter extends ResourceWriter
{
	private ResourceList sink;

	/**
	 * Creates css resource writer that adds its content to the resource list.
	 */
	CssResourceWriter(ResourceList sink)
	{
		this.sink = sink;
	}

	/**
	 * Returns the fixed file name of the style sheet.
	 */
	@Override
	final String getUri()
	{
		// This file name must match the one used in writeContent.
		return "styles.css";
	}

	/**
	 * Adds the style sheet content to the resource list.
	 */
	@Override
	protected final void writeContent(String content) throws Exception
	{
		// Each call adds a new stream under a key from ResourceKey.create(), so callers check
		// isWritten to avoid adding it twice.
		sink.add(new TextContentStream(com.belvovio.signature.internal.pdf.ResourceKey.create(),
            "text/css", "styles.css", content));
	}
}
