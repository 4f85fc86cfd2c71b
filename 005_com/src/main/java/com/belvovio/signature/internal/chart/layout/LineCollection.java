/*
 * Ordered, mutable list of TextParagraph items that is also a Fill, supporting indexed access,
 * insertion, removal and clearing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericSource;

public interface LineCollection extends GenericSource<TextParagraph>, Fill
{
    public abstract TextParagraph getParagraph(final int p0);
    
    public abstract int getCount();
    
    public abstract void add(final TextParagraph p0);
    
    /**
     * Takes a whole LineCollection and, unlike add, returns an int result rather than void.
     */
    public abstract int addAll(final LineCollection p0);
    
    public abstract void insert(final int p0, final TextParagraph p1);
    
    public abstract void clear();
    
    public abstract void removeAt(final int p0);
    
    public abstract boolean remove(final TextParagraph p0);
}
