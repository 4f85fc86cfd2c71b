package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;

/**
 * Represents information about a page
 */
public class PageInfo
{
    private PageSource pageSource;
    private int pageIndex;
    private boolean hasHeader;
    private String pageFileName;

    /**
     * Sets the page index
     */
    final void setPageIndex(int value)
    {
        pageIndex = value;
    }

    /**
     * Creates the output target for this page
     */
    final OutputTarget buildFrame()
    {
        return new OutputTarget(pageSource, hasHeader);
    }

    /**
     * Represents the page file name
     */
    public String getPageFileName()
    {
        return pageFileName;
    }

    public void setPageFileName(String value)
    {
        pageFileName = value;
    }

    /**
     * True only when a page source has been assigned.
     */
    final boolean hasSource()
    {
        return pageSource != null;
    }
}
