/*
 * PresentationElement that also exposes a read-only float threshold.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ThresholdSource extends PresentationElement
{
    float getThreshold();
}
