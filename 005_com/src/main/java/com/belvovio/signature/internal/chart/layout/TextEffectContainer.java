package com.belvovio.signature.internal.chart.layout;

/**
 * <p>General Text Effect Container interface</p>
 */
public interface TextEffectContainer extends PresentationElement {
}
