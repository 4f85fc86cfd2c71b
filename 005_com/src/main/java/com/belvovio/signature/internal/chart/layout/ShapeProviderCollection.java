/*
 * ShapeProvider source with count and clear, two add overloads taking a Shape3, one with three
 * ints that returns a ShapeProvider, and an array lookup per Shape3.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericSource;

public interface ShapeProviderCollection extends GenericSource<ShapeProvider>
{
    public abstract int getCount();
    
    public abstract void clear();
    
    public abstract void add(final Shape3 p0);
    
    public abstract ShapeProvider[] getShapes(final Shape3 p0);
    
    public abstract ShapeProvider add(final Shape3 p0, final int p1, final int p2, final int p3);
}
