package com.belvovio.signature.internal.pdf;

/**
 * Paragraph layout: integer alignment, double left and right margins, and Spacing values for
 * before, after and indent.
 */
public interface ParagraphFormat
{
    int getAlignment();
    
    double getLeftMargin();
    
    double getRightMargin();
    
    Spacing getSpacingBefore();
    
    Spacing getSpacingAfter();
    
    Spacing getIndent();
}
