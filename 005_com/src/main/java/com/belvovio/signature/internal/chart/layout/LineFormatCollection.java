/*
 * ObjectCollection of LineFormat4 with an index-based getItem accessor.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LineFormatCollection extends ObjectCollection<LineFormat4>
{
    public abstract LineFormat4 getItem(final int p0);
}
