/*
 * Holds its own ArgbColor, filled by copying the constructor's argument into it, and returns that
 * copy through getMetrics.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

public class MetricsHolder extends EffectBase {
    private ArgbColor color = new ArgbColor();

    MetricsHolder(ArgbColor color) {
        color.copyTo(this.color);
    }

    final ArgbColor getMetrics() {
        return color;
    }
}
