package com.belvovio.signature.internal.chart.layout;

/**
 * <p>General Fill container interface</p>
 */
public interface FillContainer extends PresentationElement {
}
