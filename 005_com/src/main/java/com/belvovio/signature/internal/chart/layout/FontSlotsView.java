/*
 * Read-only Latin, East Asian and complex-script font settings.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontSlotsView {
    FontSettings2 getLatin();

    FontSettings2 getEastAsian();

    FontSettings2 getComplexScript();
}
