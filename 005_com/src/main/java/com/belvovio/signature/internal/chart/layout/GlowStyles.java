package com.belvovio.signature.internal.chart.layout;

/**
 * Glow Style properties.
 */
public interface GlowStyles {
    /**
     * Line Style properties.
     */
    LiteralDouble getStyleOne();

    /**
     * Line Style properties.
     */
    LiteralDouble getStyleTwo();

    /**
     * Line Style properties.
     */
    LiteralDouble getStyleThree();

    /**
     * Line Style properties.
     */
    LiteralDouble getStyleFour();
}
