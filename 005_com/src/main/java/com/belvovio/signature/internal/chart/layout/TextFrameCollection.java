/*
 * Ordered, mutable TextFrame list with indexed get, count, add, insert, indexOf, clear, and
 * removal by element or by index.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericSource;

public interface TextFrameCollection extends GenericSource<TextFrame>
{
    public abstract TextFrame getItem(final int p0);
    
    public abstract int getCount();
    
    public abstract void add(final TextFrame p0);
    
    public abstract int indexOf(final TextFrame p0);
    
    public abstract void insert(final int p0, final TextFrame p1);
    
    public abstract void clear();
    
    /**
     * Removal by element returns a boolean, while removeAt returns nothing.
     */
    public abstract boolean remove(final TextFrame p0);
    
    public abstract void removeAt(final int p0);
}
