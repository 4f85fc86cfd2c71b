/*
 * Marker-derived source whose long value can be read and reset.
 */
package com.belvovio.signature.internal.chart.layout;

interface FormatSource extends Marker {
    void reset();

    long getValue();
}
