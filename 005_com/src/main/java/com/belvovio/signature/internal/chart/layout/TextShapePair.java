/*
 * Read-only pair of two ColoredTextShape values, first and second.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextShapePair
{
    public abstract ColoredTextShape getFirst();
    
    public abstract ColoredTextShape getSecond();
}
