/*
 * Read-only source of a single float threshold value.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ThresholdSettings {
    float getThreshold();
}
