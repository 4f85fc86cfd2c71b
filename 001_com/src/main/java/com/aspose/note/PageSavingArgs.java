package com.aspose.note;

import com.aspose.note.internal.html.DocumentLevel;

/** Provides data for the page saving callback. */
public class PageSavingArgs extends ResourceSavingArgs
{
    /** Zero-based page index. */
    private int pageIndex;

    /** Gets zero-based page index. */
    public final int getPageIndex()
    {
        return pageIndex;
    }

    /** Sets zero-based page index. */
    final void setPageIndex(int value)
    {
        pageIndex = value;
    }

    PageSavingArgs(Document document, DocumentLevel src)
    {
        super(document, src);
        setPageIndex(src.getLevel());
    }

}
