/*
 * Object collection of LineWidthSettings entries, with indexed access through getLineWidthAt.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LineWidthCollection extends ObjectCollection<LineWidthSettings>
{
    LineWidthSettings getLineWidthAt(int index);
}
