package com.belvovio.signature.internal.pdf;

/**
 * Text run styling: font info, foreground and background brushes, font metrics and an underline
 * flag.
 */
public interface RunStyle
{
    FontInfo2 getFontInfo();
    
    Brush2 getForeground();
    
    Brush2 getBackground();
    
    FontMetrics2 getFontMetrics() throws Exception;
    
    boolean isUnderline();
}
