package com.belvovio.signature.internal.chart.layout;

/**
 * Defines gradient fill.
 */
public interface GradientFill5 extends PresentationElement {

    /**
     * Gets start color of the gradient.
     */
    ColorFormat getStartGradientColor();

    /**
     * Gets ending color of the gradient.
     */
    ColorFormat getEndGradientColor();

}
