/*
 * Wraps a single string that is read through getInternalString.
 */
package com.belvovio.signature.internal.chart.layout;

public interface StringHolder
{
    String getInternalString();
}
