/*
 * Declares one operation that applies a Pattern2 to a Shape3.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface Applier {
    void applyPattern(Pattern2 pattern, Shape3 shape);
}
