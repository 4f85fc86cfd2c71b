/*
 * Pairs a string name with an integer index; both are read-only.
 */
package com.belvovio.signature.internal.chart.layout;

public interface NamedIndex
{
    String getName();

    int getIndex();
}
