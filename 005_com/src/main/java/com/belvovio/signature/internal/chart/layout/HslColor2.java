/*
 * Read-only hue, saturation and luminance as floats.
 */
package com.belvovio.signature.internal.chart.layout;

public interface HslColor2 {
    float getHue();

    float getSaturation();

    float getLuminance();
}
