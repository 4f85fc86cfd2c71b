package com.belvovio.signature.options.digitalsearch;

import com.belvovio.signature.utils.common.Public;

/**
 * Search digital options for Microsoft Word document format
 */
public class WordsSearchDigitalOptions extends SearchDigitalOptions
{
	@Public
	public WordsSearchDigitalOptions()
	{
		super();
		// Repeats the page 1 default already set by the SearchDigitalOptions constructor.
		this.setDocumentPageNumber(1);
	}
}
