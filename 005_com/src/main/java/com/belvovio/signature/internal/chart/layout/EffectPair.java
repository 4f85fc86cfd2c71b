/*
 * Presentation element holding a start and an end color format.
 */
package com.belvovio.signature.internal.chart.layout;

public interface EffectPair extends PresentationElement {
    ColorFormat getStartEffect();

    ColorFormat getEndEffect();
}
