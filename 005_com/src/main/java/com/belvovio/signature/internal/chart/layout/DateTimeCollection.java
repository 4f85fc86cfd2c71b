/*
 * Generic list of ChartSeries3 items whose extra add method takes a plain int instead of an
 * element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList;

public interface DateTimeCollection extends GenericList<ChartSeries3>
{
    public abstract void add(final int p0);
}
