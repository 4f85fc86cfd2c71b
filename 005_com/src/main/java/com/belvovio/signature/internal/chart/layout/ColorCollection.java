/*
 * Gives one ParagraphFormat4 by index, or one that covers all colors.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface ColorCollection {
    ParagraphFormat4 getColorAt(int index);

    ParagraphFormat4 getAllColors();
}
