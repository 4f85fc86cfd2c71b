/*
 * Supplies a float amount through a single getter, with no supertype.
 */
package com.belvovio.signature.internal.chart.layout;

public interface AmountSource {
    float getAmount();
}
