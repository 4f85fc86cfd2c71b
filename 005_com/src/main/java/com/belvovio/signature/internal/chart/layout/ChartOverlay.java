/*
 * Combines Bounds and CachedGlyphSource with an overlay flag that can be read and written, plus a
 * TextFormat data source.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartOverlay extends Bounds, CachedGlyphSource
{
    boolean getOverlay();

    void setOverlay(boolean value);

    TextFormat getDataSource();
}
