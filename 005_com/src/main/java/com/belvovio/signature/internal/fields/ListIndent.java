/*
 * Derives CSS indentation for a list paragraph from its layout metrics. One of three factories
 * fills margin, padding, text-indent, list-style-position, trailing padding and marker width from
 * ListMetrics. apply then writes into a CssStyleBuilder only the values whose flags a factory set.
 * Setters keep each value and its flag together.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class ListIndent
{
    private double leftMargin;
    private double leftPadding;
    private double textIndent;
    /**
     * 0 means outside and 1 inside; it is written only when a factory set it
     */
    private int listStylePosition = 0;
    private boolean hasLeftMargin;
    private boolean hasLeftPadding;
    private boolean hasTextIndent;
    private double trailingPadding;
    private boolean hasListStylePosition;
    private double markerWidth;
    
    private ListIndent()
    {
    }
    
    /**
     * Margin and padding are adjusted for direction and text before being applied, text-indent is
     * written at 4-digit precision, and text blocks get right alignment unless text-align is
     * already set
     */
    final void apply(CssStyleBuilder style, int direction, boolean text)
    {
        MarginValue margin = new MarginValue();
        margin.setLeft(this.leftMargin);
        margin.setEnabled(this.hasLeftMargin);
        margin = margin.getSub(direction, text);
        margin.applyTo(style);
        
        PaddingGroupProperty padding = new PaddingGroupProperty();
        padding.setLeft(this.leftPadding);
        padding.setEnabled(this.hasLeftPadding);
        padding = padding.getSubPadding(direction, text);
        padding.applyTo(style);
        
        if (this.hasTextIndent)
            style.setNumberWithPrecision("text-indent", this.textIndent, 4);
        
        // Position 0 is never written; 1 writes inside, 2 writes inherit, and any other value
        // throws IllegalArgumentException
        if (this.hasListStylePosition && this.listStylePosition != 0)
        {
            String keyword;
            switch (this.listStylePosition)
            {
            case 0:
                keyword = "outside";
                break;
            case 1:
                keyword = "inside";
                break;
            case 2:
                keyword = "inherit";
                break;
            default:
                throw new IllegalArgumentException();
            }
            style.setKeyword("list-style-position", keyword);
        }
        
        if (text && style.getPropertyValue("text-align") == null)
            style.setKeyword("text-align", "right");
    }
    
    final double getLeftMargin()
    {
        return this.leftMargin;
    }
    
    final void setLeftMargin(double value)
    {
        this.leftMargin = value;
        this.hasLeftMargin = true;
    }
    
    final double getLeftPadding()
    {
        return this.leftPadding;
    }
    
    private void setLeftPadding(double value)
    {
        this.leftPadding = value;
        this.hasLeftPadding = true;
    }
    
    private void setTextIndent(double value)
    {
        this.textIndent = value;
        this.hasTextIndent = true;
    }
    
    private void setListStylePosition(int value)
    {
        this.listStylePosition = value;
        this.hasListStylePosition = true;
    }
    
    final double getTrailingPadding()
    {
        return this.trailingPadding;
    }
    
    final double getMarkerWidth()
    {
        return this.markerWidth;
    }
    
    /**
     * A negative first-line indent is flipped unless definition is set. Marker width is the label
     * width for definitions, otherwise the measured label with a trailing ')' turned into '.',
     * e.g. "3)" becomes "3.". The leftover gap is textIndent - firstLine - width - 5, clamped at
     * 0, e.g. 36 - 18 - 8 - 5 = 5. A list whose text indent is within 1 point of its left indent
     * gets an outside marker with that gap as padding; otherwise the marker goes inside, the gap
     * becomes trailing padding and text-indent is firstLine - left.
     */
    static ListIndent createForItem(Paragraph2 paragraph, boolean definition, boolean list)
    {
        ListMetrics metrics = ListMetrics.forParagraph(paragraph);
        if (!definition && metrics.getFirstLineIndent() < 0)
            metrics.setFirstLineIndent(-metrics.getFirstLineIndent());
        
        ListIndent indent = new ListIndent();
        
        double markerWidth;
        if (metrics.hasDefinition())
        {
            markerWidth = metrics.getLabelWidth();
        }
        else
        {
            String markerText = ListLabelInfo.forParagraph(paragraph).getLabelString();
            if (markerText.length() > 1 && markerText.charAt(markerText.length() - 1) == ')')
                markerText = StringHelper.substring(markerText, 0, markerText.length() - 1) + '.';
            
            markerWidth = metrics.measureLabel(markerText);
        }
        
        indent.markerWidth = markerWidth;
        
        double filler = 5.0D;
        double textIndentPadding = metrics.getTextIndent() - metrics.getFirstLineIndent() - markerWidth - filler;
        if (textIndentPadding < 0)
            textIndentPadding = 0;
        
        if (list && Math.abs(metrics.getTextIndent() - metrics.getLeftIndent()) < 1)
        {
            indent.setListStylePosition(0);
            indent.setLeftPadding(textIndentPadding);
            indent.setLeftMargin(metrics.getLeftIndent() - textIndentPadding);
            indent.setTextIndent(0);
            indent.trailingPadding = 0;
        }
        else
        {
            indent.setListStylePosition(1);
            indent.setLeftPadding(0);
            indent.setLeftMargin(metrics.getLeftIndent());
            indent.setTextIndent(metrics.getFirstLineIndent() - metrics.getLeftIndent());
            indent.trailingPadding = textIndentPadding;
        }
        
        return indent;
    }
    
    /**
     * Uses reference level 1
     */
    static ListIndent createForBlock(Paragraph2 paragraph, boolean definition)
    {
        return createFromLevel(paragraph, definition, 1);
    }
    
    /**
     * Same sign rule as createForItem, but with no list-style-position; trailing padding and
     * marker width come straight from the level's metrics
     */
    static ListIndent createFromLevel(Paragraph2 paragraph, boolean definition, int reference)
    {
        ListMetrics metrics = ListMetrics.forLevel(paragraph, reference);
        if (!definition && metrics.getFirstLineIndent() < 0)
            metrics.setFirstLineIndent(-metrics.getFirstLineIndent());
        
        ListIndent indent = new ListIndent();
        indent.setLeftPadding(0);
        indent.setLeftMargin(metrics.getLeftIndent());
        indent.setTextIndent(metrics.getFirstLineIndent() - metrics.getLeftIndent());
        indent.trailingPadding = metrics.getTrailingPadding();
        indent.markerWidth = metrics.getLabelWidth();
        
        return indent;
    }
}
