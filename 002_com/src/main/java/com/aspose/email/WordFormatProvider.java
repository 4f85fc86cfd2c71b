package com.aspose.email;

/**
 * Implements a <see cref="OleDocumentHandler"/> for WORD documents.
 */
class WordFormatProvider extends OleDocumentHandler
{
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getMicrosoftOfficeWordDocument();
	}
}
