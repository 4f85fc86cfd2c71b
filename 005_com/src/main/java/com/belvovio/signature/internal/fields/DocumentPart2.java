/*
 * Names one part file of a multi-part document and hands out an OutputTarget built from the part's
 * data stream and keep-open flag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;

/**
 * Document Part class.
 */
public class DocumentPart2
{
	private String partFileName;
	private PageSource dataStream;
	private Document2 loadOptions;
	private boolean keepOpen;

	/**
	 * Initializes a new instance of the DocumentPart2 class.
	 *
	 * @param loadOptions  Load options.
	 * @param partFileName Document part file name to set.
	 */
	DocumentPart2(Document2 loadOptions, String partFileName)
	{
		this.loadOptions = loadOptions;
		this.partFileName = partFileName;
	}

	/**
	 * Gets the file name of a single document inside of a multi-part document container.
	 */
	public String getDocumentPartFileName()
	{
		return partFileName;
	}

	/**
	 * Gets a value indicating whether document part has an associated data stream.
	 *
	 * @return True if document part has an associated data stream
	 */
	final boolean hasDataStream()
	{
		// A part has a data stream exactly when the stored PageSource reference is non-null.
		if (dataStream != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Creates a stream holder.
	 */
	final OutputTarget createStreamHolder()
	{
		// Each call builds a new OutputTarget over the same dataStream, so all holders share one
		// stream; with no stream the holder receives null.
		return new OutputTarget(dataStream, keepOpen);
	}
}
