/*
 * Write-only interface that accepts either a long raw value or a float angle value.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ValueSetter
{
    void setRawValue(long value);

    void setAngleValue(float value);
}
