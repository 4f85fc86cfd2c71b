/*
 * Named set of writable major and minor font slots.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TypefaceSet {
    FontSlots getMajorFont();

    FontSlots getMinorFont();

    String getName();

    void setName(String value);
}
