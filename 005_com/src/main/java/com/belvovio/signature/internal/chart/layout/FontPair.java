/*
 * Read-only pair of major and minor font slot views.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontPair {
    FontSlotsView getMajor();

    FontSlotsView getMinor();

}
