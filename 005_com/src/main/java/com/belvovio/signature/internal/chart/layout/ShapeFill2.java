/*
 * Slide with a theme holder that exposes one text frame as its fill format.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeFill2 extends ISlide, ThemeHolder {
    TextFrame2 getFillFormat6();
}
