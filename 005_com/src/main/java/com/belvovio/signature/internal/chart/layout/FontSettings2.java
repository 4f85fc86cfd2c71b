/*
 * Supplies a font name, either plain or one chosen for a given ColorFormat2.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontSettings2 {
    String getFontName();

    String getFontNameFor(ColorFormat2 format);
}
