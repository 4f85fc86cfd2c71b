/*
 * Exposes one read-only float threshold; ThresholdImpl implements it.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Threshold
{
    float getThreshold();
}
