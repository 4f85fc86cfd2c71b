/*
 * Page style built from an ODF master page: masterPageName holds the page layout name,
 * displayName2 holds the decoded next-style name, and pageProperties holds the SectionNode2 that
 * receives its headers and footers.
 */
package com.belvovio.signature.internal.fields;

final class PageStyle extends NamedStyle
{
	private SectionNode2 pageProperties;
	private String masterPageName;
	private String displayName2;

	final String getMasterPageName()
	{
		return masterPageName;
	}

	final void setMasterPageName(String masterPageName)
	{
		this.masterPageName = masterPageName;
	}

	final String getDisplayName2()
	{
		return displayName2;
	}

	final void setDisplayName2(String displayName2)
    {
        this.displayName2 = displayName2;
    }

	final SectionNode2 getPageProperties()
    {
        return pageProperties;
    }

	final void setPageProperties(SectionNode2 pageProperties)
    {
        this.pageProperties = pageProperties;
    }
}
