/*
 * Declares two write operations that each take source, target and output page streams plus an
 * encoding name, and may throw.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;

interface StreamPairWriter
{
	void writeEntry(PageSource sourceStream, PageSource targetStream, PageSource outputStream, String encoding) throws Exception;

	void writeData(PageSource sourceStream, PageSource targetStream, PageSource outputStream, String encoding) throws Exception;
}
