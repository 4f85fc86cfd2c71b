/*
 * Extends a text run format with a read-only bookmark id and two hyperlink actions, one for click
 * and one for mouse-over.
 */
package com.belvovio.signature.internal.chart.layout;

public interface BookmarkFormat extends TextRunFormat
{
    public abstract String getBookmarkId();
    
    public abstract HyperlinkAction getClickHyperlink();
    
    public abstract HyperlinkAction getMouseOverHyperlink();
}
