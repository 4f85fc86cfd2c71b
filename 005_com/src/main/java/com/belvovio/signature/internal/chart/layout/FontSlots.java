/*
 * Writable Latin, East Asian and complex-script font settings; FontSlotsView has the same getters
 * without setters.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontSlots {
    FontSettings2 getLatin();

    void setLatin(FontSettings2 value);

    FontSettings2 getEastAsian();

    void setEastAsian(FontSettings2 value);

    FontSettings2 getComplexScript();

    void setComplexScript(FontSettings2 value);
}
