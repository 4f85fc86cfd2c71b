/*
 * Groups the Latin font, fill, effects and highlight objects of text.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextFormat {
    PictureFill getLatinFont();

    FillHolder getFill();

    ShapeEffects getEffects();

    ThreeDFormat2 getHighlight();
}
