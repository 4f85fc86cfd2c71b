/*
 * Single-method access to a ColorFormat2 held by the implementing object.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface ColorHolder2 {
    ColorFormat2 getColorFormat();
}
