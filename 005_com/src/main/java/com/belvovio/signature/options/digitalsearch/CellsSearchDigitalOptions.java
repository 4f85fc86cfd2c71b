package com.belvovio.signature.options.digitalsearch;

import com.belvovio.signature.utils.common.Public;

/**
 * Search digital options for Microsoft Excel document format
 */
public class CellsSearchDigitalOptions extends SearchDigitalOptions
{
	@Public
	public CellsSearchDigitalOptions()
	{
		super();
		// Repeats the page 1 default already set by the SearchDigitalOptions constructor.
		this.setDocumentPageNumber(1);
	}
}
