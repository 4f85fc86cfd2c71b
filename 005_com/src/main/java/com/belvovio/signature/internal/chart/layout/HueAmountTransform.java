/*
 * Read-only pair of float values, a hue and an amount.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface HueAmountTransform {
    float getHue();

    float getAmount();
}
