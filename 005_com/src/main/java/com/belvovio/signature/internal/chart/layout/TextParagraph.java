/*
 * Paragraph that is also a Fill: settable text, its TextFrameCollection, and two separate format
 * views, ParagraphFormat4 and the read-only ParagraphFormat5.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextParagraph extends Fill
{
    public abstract TextFrameCollection getTextFrames();
    
    public abstract ParagraphFormat4 getParagraphFormat();
    
    public abstract ParagraphFormat5 getParagraphProperties();
    
    public abstract String getText();
    
    public abstract void setText(final String p0);
}
