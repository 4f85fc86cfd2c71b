/*
 * DocumentHolder that also exposes its fill format as a ChartElementFormat.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface Fill extends DocumentHolder {
    ChartElementFormat getFillFormat();
}
