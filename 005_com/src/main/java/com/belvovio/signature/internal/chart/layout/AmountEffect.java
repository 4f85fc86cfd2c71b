package com.belvovio.signature.internal.chart.layout;

/**
 * <p>General Effect interface with amount support</p>
 */
public interface AmountEffect extends PresentationElement {
    /**
     * <p>Gets effect amount value.</p>
     */

    float getAmount();
}
