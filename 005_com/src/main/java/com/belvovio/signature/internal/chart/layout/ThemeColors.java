package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * Describes theme colors.
 */
public interface ThemeColors {
    /**
     * Indicates some color of theme.
     */
    Color getByColorSchemeIndex(byte index);

    /**
     * Indicates color of theme.
     */
    Color getDark1();
}
