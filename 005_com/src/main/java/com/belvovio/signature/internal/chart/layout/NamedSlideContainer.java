/*
 * SlideContainer with a settable name string and read-only access to a TextFontCollection.
 */
package com.belvovio.signature.internal.chart.layout;

public interface NamedSlideContainer extends SlideContainer
{
    public abstract TextFontCollection getFonts();
    
    public abstract String getName();
    
    public abstract void setName(final String p0);
}
