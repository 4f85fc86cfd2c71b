/*
 * ObjectCollection of PreservedTextShape with indexed get and an add that returns a
 * PreservedTextShape.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PreservedTextShapeCollection extends ObjectCollection<PreservedTextShape>
{
    public abstract PreservedTextShape getItem(final int p0);
    
    public abstract PreservedTextShape add(final PreservedTextShape p0);
}
