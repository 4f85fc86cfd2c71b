package com.belvovio.signature.internal.chart.layout;

/**
 * <p>General Effect Container interface</p>
 */
public interface EffectContainer2 extends PresentationElement {
}
