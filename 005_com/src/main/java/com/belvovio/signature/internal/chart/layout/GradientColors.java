/*
 * Two AWT colors, first and second, of a gradient.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface GradientColors {
    Color getColor1();

    Color getColor2();
}
