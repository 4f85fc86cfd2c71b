/*
 * Section style data looked up from the style registry: the imported section settings, which are
 * null when none were found, and a column-balance flag that starts as true.
 */
package com.belvovio.signature.internal.fields;

class SectionInfo extends FamilyStyle
{
	private DocumentSettings sectionProperties;
	private boolean columnBalance = true;

	final DocumentSettings getSectionProperties()
	{
		return sectionProperties;
	}

	final void setSectionProperties(DocumentSettings value)
	{
		sectionProperties = value;
	}

	final boolean getColumnBalance()
	{
		return columnBalance;
	}

	final void setColumnBalance(boolean value)
	{
		columnBalance = value;
	}

}
