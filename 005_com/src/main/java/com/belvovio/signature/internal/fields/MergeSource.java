/*
 * Supplies file info, a merge format, formatted entries and the Document2 context for merging.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

interface MergeSource
{
	Options getFileInfo();

	String formatEntry(FormatSpec current, LabelInfo fiAlt) throws Exception;

	String getMergeFormat() throws Exception;

	Document2 getContext();
}
