package com.belvovio.signature.internal.chart.layout;

/**
 * <p>General Line container interface</p>
 */
public interface LineContainer extends PresentationElement {
}
