package com.belvovio.signature.internal.chart.layout;

public interface ColorScheme3 extends ColorSchemeBase {
    /**
     * Fills this scheme's colors from the inherited scheme.
     */
    void initColorSchemeFromInherited();

    /**
     * Clears colors data from current shape.
     */
    void clear();

}
