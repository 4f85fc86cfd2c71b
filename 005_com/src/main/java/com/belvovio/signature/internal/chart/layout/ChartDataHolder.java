/*
 * Extends Bounds with a single accessor that returns a TextFormat data source.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartDataHolder extends Bounds
{
    TextFormat getDataSource();
}
