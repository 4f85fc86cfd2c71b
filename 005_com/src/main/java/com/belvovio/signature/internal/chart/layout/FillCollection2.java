/*
 * Object collection of SolidFill entries, with positional access through getFillAt.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FillCollection2 extends ObjectCollection<SolidFill>
{
    SolidFill getFillAt(int column);
}
