/*
 * Generic source of ShapeProviderCollection groups, with a count and a lookup that finds a group
 * by Shape3.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericSource;

public interface ShapeProviderGroupCollection extends GenericSource<ShapeProviderCollection>
{
    public abstract int getCount();
    
    public abstract ShapeProviderCollection getGroup(final Shape3 p0);
}
