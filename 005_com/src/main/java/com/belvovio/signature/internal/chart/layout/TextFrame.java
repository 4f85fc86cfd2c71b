/*
 * Text portion that is also a Fill: its text can be set directly or from a StringHolder, with
 * access to bookmark and font effect, and a field can be added or removed.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextFrame extends Fill
{
    public abstract BookmarkField getBookmark();
    
    public abstract String getText();
    
    public abstract void setText(final String p0);
    
    public abstract TextFontEffect getFontEffect();
    
    public abstract void setString(final StringHolder p0);
    
    public abstract void addField(final String p0);
    
    public abstract void removeField();
}
