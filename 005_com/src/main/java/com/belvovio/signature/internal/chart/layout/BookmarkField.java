/*
 * Adds a string bookmark id and a boolean flag to a text element that has hyperlinks; both can be
 * read and written.
 */
package com.belvovio.signature.internal.chart.layout;

public interface BookmarkField extends TextElement, ShapeHyperlinks
{
    public abstract String getBookmarkId();
    
    public abstract void setBookmarkId(final String p0);
    
    public abstract boolean getSmartTagClean();
    
    public abstract void setSmartTagClean(final boolean p0);
}
